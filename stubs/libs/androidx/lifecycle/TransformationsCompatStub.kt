// Stand-in for the pre-2.6 class form of androidx.lifecycle.Transformations (map/switchMap called as
// Transformations.map(...) from Kotlin). Written from the app's callers; delegates to the LiveData
// map/switchMap extensions of lifecycle-livedata. A typealias emits no class, so it cannot clash with
// the library's own Transformations file facade.
@file:JvmName("TransformationsCompatStub")

package androidx.lifecycle

object LegacyTransformationsStub {
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> LiveData<Y>?): LiveData<Y> =
        source.switchMap(transform)
}

typealias Transformations = LegacyTransformationsStub
