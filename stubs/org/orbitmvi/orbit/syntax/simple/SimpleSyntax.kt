// Stand-in for orbit-mvi (org.orbitmvi:orbit-core), which no registry here serves: a small working
// container written from this app's calls, not the library's code.
package org.orbitmvi.orbit.syntax.simple

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.Syntax

/** The receiver of `intent {}` blocks. */
class SimpleSyntax<STATE : Any, SIDE_EFFECT : Any>(container: Container<STATE, SIDE_EFFECT>) :
    Syntax<STATE, SIDE_EFFECT>(container)
