package cyvizo.worker.ui.home.jobs

// A one-argument function that JobInternalChildObserver hands each observed value to.
interface FunctionCallback : (Any?) -> Unit
