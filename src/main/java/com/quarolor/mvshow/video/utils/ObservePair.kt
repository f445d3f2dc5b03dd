/*
 * Launches one collector in scope that reduces each emission to a pair of property values and
 * calls action only when that pair differs from the previous one.
 */
package com.quarolor.mvshow.video.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

// Calls action with both properties' values whenever either of them changes.
fun <T, A, B> Flow<T>.observe(
    scope: CoroutineScope,
    ref: KProperty1<T, A>,
    ref2: KProperty1<T, B>,
    action: (A, B) -> Unit
) {
    scope.launch {
        // Consecutive equal Tuple2 values are dropped, so a change in either property is enough to
        // trigger action.
        map { Tuple2(ref.get(it), ref2.get(it)) }.distinctUntilChanged().collectLatest { (a, b) ->
            action(a, b)
        }
    }
}
