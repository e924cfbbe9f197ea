/*
 * Empty Dagger module with no bindings, installed by WorkoutEditorComponent.
 */
package ru.pritario.timer.di.editor

import dagger.Module

@Module
class WorkoutEditorModule(
)
