// Stand-in for play-services-fitness's FitnessActivities: the activity names the app writes.
package com.google.android.gms.fitness

object FitnessActivities {
    const val CIRCUIT_TRAINING = "circuit_training"
    const val RUNNING = "running"
}
