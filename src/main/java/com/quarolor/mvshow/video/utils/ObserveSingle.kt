/*
 * Launches a collector in scope that maps each emission to one property and calls action for the
 * first value and each value unlike the one before.
 */
package com.quarolor.mvshow.video.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

// Calls action with the property's value whenever it changes.
fun <T, R> Flow<T>.observe(scope: CoroutineScope, ref: KProperty1<T, R>, action: (R) -> Unit) {
    scope.launch {
        // Comparison uses equals, so a new but equal value is skipped.
        map { ref.get(it) }.distinctUntilChanged().collectLatest {
            action(it)
        }
    }
}
