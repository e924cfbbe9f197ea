/*
 * Builds ready-made confetti configurations for the Konfetti library. Each companion function
 * returns a new list of Party objects that sets where particles start, which way and how fast they
 * fly, and how many the emitter releases. Several presets define one base Party and derive the
 * others with copy, so shared fields such as colors and damping are set once.
 */
package ru.pritario.timer.presentation.ui.timerresult

import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.Spread
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size

class Presets {
    companion object {
        /**
         * Two streams fire inward from the middle of the left and right edges for five seconds at
         * 30 particles per second, which is 150 per side.
         */
        fun parade(): List<Party> {
            val party =
                Party(
                    speed = 10f,
                    maxSpeed = 30f,
                    damping = 0.9f,
                    angle = -45,
                    spread = 30,
                    colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                    position = Position.Relative(0.0, 0.5),
                    emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(30)
                )

            // Mirrors the left stream. Angle -45 points up and to the right, so -45 - 90 = -135
            // points up and to the left from the right edge.
            val partyOpposite = party.copy(
                angle = party.angle - 90,
                position = Position.Relative(1.0, 0.5))


            return listOf(party, partyOpposite)
        }

        /**
         * A single burst from the horizontal center, 30% down the view. All 100 particles leave
         * within 100 ms in every direction, at speeds from 0 to 30.
         */
        fun explode(): List<Party> {
            val party =
                Party(
                    speed = 0f,
                    maxSpeed = 30f,
                    damping = 0.9f,
                    angle = 0,
                    spread = Spread.ROUND,
                    colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                    position = Position.Relative(0.5, 0.3),
                    emitter = Emitter(100, TimeUnit.MILLISECONDS).max(100)
                )

            return listOf(party)
        }

        /**
         * Four bursts from the bottom center aim straight up (270). They differ only in speed,
         * spread and count, for 30 + 10 + 40 + 10 = 90 particles in all.
         */
        fun festive(): List<Party> {
            val party =
                Party(
                    speed = 30f,
                    maxSpeed = 50f,
                    damping = 0.9f,
                    angle = 270,
                    spread = 45,
                    size = listOf(Size.SMALL, Size.LARGE),
                    timeToLive = 3000L,
                    rotation = Rotation(),
                    colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                    position = Position.Relative(0.5, 1.0),
                    emitter = Emitter(100, TimeUnit.MILLISECONDS).max(30)
                )

            // The copies keep the base angle, position, sizes, rotation and 3000 ms lifetime. The
            // narrow copies with spread 10 form tall columns, and party2 with spread 120 fans out
            // wide.
            val party1 = party.copy(
                speed = 55f,
                maxSpeed = 65f,
                spread = 10,
                emitter = Emitter(100, TimeUnit.MILLISECONDS).max(10)
            )

            val party2 = party.copy(
                speed = 50f,
                maxSpeed = 60f,
                spread = 120,
                emitter = Emitter(100, TimeUnit.MILLISECONDS).max(40)
            )

            val party3 = party.copy(
                speed = 65f,
                maxSpeed = 80f,
                spread = 10,
                emitter = Emitter(100, TimeUnit.MILLISECONDS).max(10)
            )

            return listOf(party, party1, party2, party3)
        }

        /**
         * Uses the same mirrored layout as parade, but at 30% of the height and as a short burst
         * of 30 particles per side within 100 ms. Spread is left at the Party default.
         */
        fun fitparade(): List<Party> {
            val party =
                Party(
                    speed = 10f,
                    maxSpeed = 30f,
                    damping = 0.9f,
                    angle = -45,
                    size = listOf(Size.SMALL, Size.LARGE),
                    colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                    position = Position.Relative(0.0, 0.3),
                    emitter = Emitter(100, TimeUnit.MILLISECONDS).max(30)
                )

            val partyOpposite = party.copy(
                angle = party.angle - 90,
                position = Position.Relative(1.0, 0.3))


            return listOf(party, partyOpposite)
        }

        /**
         * Particles start anywhere along the top edge, because between spans the two points, and
         * fall at angle 90. The emitter releases 100 particles over 200 ms.
         */
        fun rain(): List<Party> {
            val party =
                Party(
                    speed = 0f,
                    maxSpeed = 15f,
                    damping = 0.9f,
                    angle = 90,
                    spread = Spread.ROUND,
                    colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                    position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0)),
                    emitter = Emitter(200, TimeUnit.MILLISECONDS).max(100)
                )

            return listOf(party)
        }
    }
}
