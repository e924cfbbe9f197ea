/*
 * Runs the About screen. onCreate sets the layout, fills the description and version text, shows
 * translation help only for some locales, and wires clicks on the policy, Instagram, Twitter and
 * message views to open external links. The Instagram, Twitter and mail handlers each track an
 * OpenLinkEvent before launching their intent, while the policy link opens without tracking.
 * onResume records a screen-open event.
 */
package ru.pritario.timer.presentation.ui.about

import android.os.Bundle
import android.view.View
import android.widget.TextView

import ru.pritario.droidtools.library.IntentUtils
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.AnalyticsProvider
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.track
import ru.pritario.timer.presentation.ui.base.BaseActivity
import ru.pritario.timer.utils.Utils
import ru.pritario.timer.utils.openUrl
import ru.pritario.timer.utils.sendEmail

class AboutActivity : BaseActivity() {

    private val versionView: TextView by bindView(R.id.version)
    private val helpTranslate: TextView by bindView(R.id.help_translate)
    private val descriptionView: TextView by bindView(R.id.description)
    private val policy: TextView by bindView(R.id.policy)

    private val ig by bindView<View>(R.id.ig)
    private val twitter by bindView<View>(R.id.twitter)
    private val sendMessage by bindView<View>(R.id.sendMessage)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any bound view is read below, since their ids are looked up in this layout.
        setContentView(R.layout.ac_about)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        descriptionView.text = getString(R.string.about_description)
        versionView.text = "v2.6.15"

        policy.setOnClickListener {
            openUrl(this, "http://timer-app.example/privacy_policy.html")
        }

        // Translation help is offered only for languages other than Russian and English
        val currentLocale = Utils.getCurrentLocale(this)
        // For example, a German locale gives "de", so the link stays visible, while "en" or "ru"
        // hides it.
        helpTranslate.visibility = if (currentLocale.language == "ru" || currentLocale.language == "en") View.GONE else View.VISIBLE

        ig.onClick {
            openIG()
        }

        sendMessage.onClick {
            sendMessage()
        }

        twitter.onClick {
            openTwitter()
        }
    }

    /**
     * Public, unlike the other two link handlers; the "mail" event is tracked before the email
     * intent is launched.
     */
    fun sendMessage() {
        AnalyticsProvider
            .provide()
            .track(GeneralAnalytics.OpenLinkEvent("mail"))
        IntentUtils.sendEmail(this)
    }

    private fun openIG() {
        AnalyticsProvider
            .provide()
            .track(GeneralAnalytics.OpenLinkEvent("instagram"))
        IntentUtils.openIGProfileUrl(this, "timer_app_profile")
    }

    private fun openTwitter() {
        AnalyticsProvider
            .provide()
            .track(GeneralAnalytics.OpenLinkEvent("twitter"))
        IntentUtils.openTwitterProfileUrl(this, "timer_app_profile")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from an opened link or email app records the screen
        // again.
        AnalyticsProvider
            .provide()
            .track(GeneralAnalytics.OpenScreenEvent(GeneralAnalytics.ScreenNames.ABOUT.event))
    }
}
