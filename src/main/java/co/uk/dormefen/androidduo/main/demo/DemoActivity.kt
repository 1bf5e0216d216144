/*
 * Demo screen whose toolbar navigation closes it, with one button that opens SignUpActivity and
 * another that shows the test alert. The binding is bound lazily on first access, which happens
 * only after super.onCreate, so the base class has run before any view is looked up.
 */
package co.uk.dormefen.androidduo.main.demo

import android.content.Intent
import android.os.Bundle
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivityWhiteLabelBinding
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.onboarding.alerts.showTestAlert
import co.uk.dormefen.onboarding.signup.SignUpActivity
import dev.androidbroadcast.vbpd.viewBinding

class DemoActivity : BaseActivity(R.layout.activity_white_label) {

    private val viewBinding by viewBinding(ActivityWhiteLabelBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        viewBinding.startOnboardingButton.setOnClickListener {
            startActivity(Intent(this, SignUpActivity::class.java))
        }

        viewBinding.startAlertShow.setOnClickListener {
            showTestAlert(this)
        }
    }
}
