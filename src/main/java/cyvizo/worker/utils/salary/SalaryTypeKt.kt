/*
 * Declares file-private prefix strings equal to those of SalaryType, under the JVM class name
 * SalaryTypeKt.
 */
@file:JvmName("SalaryTypeKt")

package cyvizo.worker.utils.salary

private const val PREFIX_SALARY_START_EXACT = ""

private const val PREFIX_SALARY_START_FROM = "от "

private const val PREFIX_SALARY_START_UP_TO = "до "
