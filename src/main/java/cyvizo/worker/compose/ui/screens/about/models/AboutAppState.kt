/*
 * Holds no fields, so the about screen carries no state data here.
 */
package cyvizo.worker.compose.ui.screens.about.models

class AboutAppState
