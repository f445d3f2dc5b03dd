package com.quarolor.mvshow.video.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

// Calls action with the property's value on every emission, repeated values included.
fun <T, R> Flow<T>.observeEvery(scope: CoroutineScope, ref: KProperty1<T, R>, action: (R) -> Unit) {
    // The launched job is not returned; collection stops only when scope is cancelled or the flow
    // completes.
    scope.launch {
        map { ref.get(it) }.collectLatest {
            action(it)
        }
    }
}
