package ru.pritario.timer.presentation.label.edit

import javax.inject.Inject

import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.domain.label.LabelService
import ru.pritario.timer.presentation.base.BaseInteractor

import rx.Completable
import rx.Single

class LabelListInteractor @Inject constructor(private val labelService: LabelService) : BaseInteractor() {

  fun getLabels(): Single<List<Label>> = load { labelService.getAll() }

  // Deletes stored labels that are missing from the given list, then saves the given list
  fun updateLabels(labels: List<Label>): Completable = completable {
    // Labels are matched by id only, so a stored label whose id is still in the list is kept and
    // then overwritten by saveOrUpdate.
    labelService.getAll()
        .filter { labels.none { label -> label.id == it.id } }
        .forEach { labelService.delete(it.id) }
    labels.forEach { labelService.saveOrUpdate(it) }
  }

}
