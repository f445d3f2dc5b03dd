/*
 * An immutable pair that supports destructuring through component1 and component2 and compares by
 * value: two instances are equal when both fields are equal, and a null field hashes as 0.
 */
package com.quarolor.mvshow.video.utils

class Tuple2<A, B>(val first: A, val second: B) {
    operator fun component1(): A = first

    operator fun component2(): B = second

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tuple2<*, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StateTuple2(a=$first, b=$second)"
    }
}
