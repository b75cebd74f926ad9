/*
 * Holds one face-match step of delayed onboarding: its id, match type, completion flag and sync
 * flag. The id and the sync flag are private and are reached only through entityId and synced.
 * Both getters route through the companion's dispatch, passing the entity wrapped in a one-element
 * array and seed values from IdCaptureViewModel.AutoCaptureContinuation. dispatch picks which
 * private field to return from its integer arguments, and each getter casts that result to its own
 * type. copyEntity builds a new instance from an existing one through create.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity2

import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel

data class FaceMatchEntity(
    private val id: Long = 0,
    var matchType: FaceMatch.MatchType = FaceMatch.MatchType.ID_SELFIE,
    var isCompleted: Boolean,
    private val isSynced: Boolean
) {
    /**
     * Makes four seed() calls per read, two before dispatch and two inside its argument list; the
     * result is cast to Long, so a dispatch result that is the Boolean flag would throw
     * ClassCastException.
     */
    val entityId: Long
        get() {
            val args = arrayOf<Any?>(this)
            val first = IdCaptureViewModel.AutoCaptureContinuation.seed()
            val second = IdCaptureViewModel.AutoCaptureContinuation.seed()
            return dispatch(
                -1442395496, IdCaptureViewModel.AutoCaptureContinuation.seed(), 1442395497,
                IdCaptureViewModel.AutoCaptureContinuation.seed(), first, args, second
            ) as Long
        }
    /**
     * Same pattern as entityId with different key constants; the cast to Boolean throws
     * ClassCastException if dispatch returns the Long id.
     */
    val synced: Boolean
        get() {
            val args = arrayOf<Any?>(this)
            val first = IdCaptureViewModel.AutoCaptureContinuation.seed()
            val second = IdCaptureViewModel.AutoCaptureContinuation.seed()
            return dispatch(
                748572100, IdCaptureViewModel.AutoCaptureContinuation.seed(), -748572100,
                IdCaptureViewModel.AutoCaptureContinuation.seed(), first, args, second
            ) as Boolean
        }

    /**
     * Sets the flag one way only; nothing in this class clears it again, though isCompleted is a
     * public var and can be assigned directly.
     */
    fun markCompleted() {
        isCompleted = true
    }

    companion object {
        // Returns either the synced flag or the id of the entity in args[0], chosen by the computed selector
        @JvmStatic
        fun dispatch(key1: Int, seed1: Int, key2: Int, seed2: Int, seed3: Int, args: Array<Any?>, seed4: Int): Any? {
            // args[0] must be a FaceMatchEntity or either return line throws ClassCastException;
            // all Int arithmetic below wraps silently on overflow, so the large products are taken
            // modulo 2^32.
            val mixA = (key2.inv() or key1 or seed3).inv()
            val notSeed3 = seed3.inv()
            val mixB = (key1.inv() or key2).inv() or (notSeed3 or key2).inv()
            val mixC = (notSeed3 or key1).inv()
            val hashed = com.appsflyer.internal.b.w(seed2, 1617068012, -1568348280 * seed1 + (key2 + key1 + seed4))
            // The branch depends only on the integer arguments and never on the entity's field
            // values: a check result of 1 returns the id, and any other result returns the sync
            // flag.
            if (com.appsflyer.internal.b.d(
                    hashed, 1078394880,
                    seed2 * 537576796 + (seed1 * 424585256 + (seed4 * -973780651 + (mixC * 945 + (mixB * -945 + (mixA * 945 + (key1 * -973779706 + (key2 * -973781596 + 539565670))))))),
                    192741376,
                    858456064 * hashed + (1743781888 * seed2 + (-1885339648 * seed1 + (557056000 * seed4 + (987930861 * mixC + (-987930861 * mixB + (mixA * 987930861 + (1544986862 * key1 + (-430874860 * key2 - 739508224))))))))
                ) != 1
            ) {
                return (args[0] as FaceMatchEntity).isSynced
            }
            return (args[0] as FaceMatchEntity).id
        }

        // Always builds a synced entity
        @JvmStatic
        private fun create(id: Long, matchType: FaceMatch.MatchType, isCompleted: Boolean, isSynced: Boolean): FaceMatchEntity =
            FaceMatchEntity(id, matchType, isCompleted, true)

        /**
         * Passes the source's id, matchType and isCompleted to create; the new instance is
         * separate, so a later markCompleted or matchType change on one does not affect the other.
         */
        @JvmStatic
        fun copyEntity(e: FaceMatchEntity): FaceMatchEntity =
            create(e.id, e.matchType, e.isCompleted, false)
    }
}
