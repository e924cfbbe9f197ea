/*
 * Provides the shared "backup_logger" logger used by backup code.
 */
@file:JvmName("BackupServiceKt")

package ru.pritario.timer.domain.backup

import ru.pritario.timer.infrastructure.logger.LoggerFactory

val backUpLogger = LoggerFactory.create("backup_logger")
