// Stand-in for orbit-mvi (org.orbitmvi:orbit-core), which no registry here serves: a small working
// container written from this app's calls, not the library's code.
package org.orbitmvi.orbit.syntax.simple

/** The receiver of `reduce {}` blocks: the state being replaced. */
class IntentContext<STATE : Any>(val state: STATE)
