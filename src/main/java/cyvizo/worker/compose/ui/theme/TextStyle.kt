/*
 * Defines shared typography: four Roboto font families, each backed by one bundled font resource,
 * and a set of TextStyle constants pairing a family with a size, usually a weight, and sometimes
 * letter spacing. Names combine a role or weight with a size, and the theme in this package does
 * not pass these into MaterialTheme typography.
 */
package cyvizo.worker.compose.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import cyvizo.worker.R

/**
 * Each family holds a single Font declared at the default weight, so the face drawn is the one
 * file of whichever family a style names.
 */
val RobotoRegular = FontFamily(Font(R.font.roboto_regular))

val RobotoMedium = FontFamily(Font(R.font.roboto_medium))

val RobotoBold = FontFamily(Font(R.font.roboto_bold))

val RobotoMonoRegular = FontFamily(Font(R.font.roboto_mono_regular))

/**
 * Em spacing scales with size: 0.015.em at 16.sp gives 0.24.sp per letter. No fontWeight is set,
 * so it comes from the style this merges into or the Normal default.
 */
val subtitle1Regular =
    TextStyle(
        fontSize = 16.sp,
        fontFamily = RobotoRegular,
        letterSpacing = 0.015.em
    )

/**
 * Spacing is set to 0.em rather than left out, so merging this style over one with its own letter
 * spacing clears it; styles that omit letterSpacing keep the inherited value.
 */
val OverlineMedium =
    TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = RobotoMedium,
        letterSpacing = 0.em
    )

val Headline3Regular =
    TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = RobotoRegular
    )

val Headline3Medium =
    TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = RobotoMedium
    )

val MonoRegular48 =
    TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = RobotoMonoRegular
    )

val Headline4Regular =
    TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = RobotoRegular
    )

val Headline4Medium =
    TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = RobotoMedium
    )

/**
 * 0.018.em at 24.sp works out to about 0.43.sp of letter spacing.
 */
val Headline5Regular =
    TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = RobotoRegular,
        letterSpacing = 0.018.em
    )

val Headline5Bold =
    TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = RobotoBold
    )

val headline6Medium =
    TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = RobotoMedium,
        letterSpacing = 0.015.em
    )

val body2Regular14 =
    TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = RobotoRegular,
        letterSpacing = 0.em
    )

val Body2Bold14 =
    TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = RobotoBold
    )

/**
 * 0.025.em at 14.sp adds 0.35.sp per letter.
 */
val Body2Medium14 =
    TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = RobotoMedium,
        letterSpacing = 0.025.em
    )

val Regular13 =
    TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = RobotoRegular
    )

val Medium13 =
    TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = RobotoMedium
    )

val CaptionRegular =
    TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = RobotoRegular
    )

val CaptionMedium =
    TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = RobotoMedium
    )

val MonoRegular12 =
    TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = RobotoMonoRegular
    )

val Bold12 =
    TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = RobotoBold
    )
