package com.norrevik.zabanyad.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.norrevik.zabanyad.databinding.ActivitySupportBinding
import com.norrevik.zabanyad.ui.base.BaseActivity

/**
 * Support page opened from the drawer: mail and call the support team, the online chat and the
 * social pages. The address and number are the ones the layout shows.
 */
class SupportActivity : BaseActivity() {
    private lateinit var binding: ActivitySupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.activitySupportBack.setOnClickListener {
            finish()
        }

        binding.constraintSupportEmail.setOnClickListener {
            startIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + binding.txtSupportEmail.text.toString().trim())))
        }

        binding.constraintSupportPhone.setOnClickListener {
            startIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.txtSupportPhone.text.toString().trim())))
        }

        binding.btnOnlineChat.setOnClickListener {
            setFirebaseEventLog("support_page_buttons_click", "button_click", "btn_online_chat_clicked")
            openLink(SITE_LINK)
        }

        binding.btnInstagram.setOnClickListener {
            // Opens in the Instagram app when present, else in any handler of the link.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAM_LINK))
            intent.setPackage("com.instagram.android")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                openLink(INSTAGRAM_LINK)
            }
        }

        binding.btnLinkdin.setOnClickListener {
            openLink(LINKEDIN_LINK)
        }

        binding.btnYoutube.setOnClickListener {
            openLink(YOUTUBE_LINK)
        }
    }

    /**
     * A device with no mail or phone app gets nothing rather than a crash.
     */
    private fun startIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val SITE_LINK = "http://www.zabanyad.com"
        private const val INSTAGRAM_LINK = "http://www.instagram.com/zabanyad"
        private const val LINKEDIN_LINK = "https://www.linkedin.com/company/zabanyad"
        private const val YOUTUBE_LINK = "https://www.youtube.com/@zabanyad"
    }
}
