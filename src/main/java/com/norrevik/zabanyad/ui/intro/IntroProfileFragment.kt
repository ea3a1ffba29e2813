package com.norrevik.zabanyad.ui.intro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrevik.zabanyad.databinding.FragmentIntroProfileBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.profile.ProfileActivity
import com.norrevik.zabanyad.ui.profile.ProfileViewModel
import com.norrevik.zabanyad.util.GeneralFunctions

/**
 * First step for a new user: a name and a photo, both optional. Next saves whatever was given
 * through the profile API and moves on to the intro questions.
 */
class IntroProfileFragment : BaseFragment() {
    private lateinit var binding: FragmentIntroProfileBinding

    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    /**
     * The picked photo, or null when none was chosen.
     */
    private var mImageUri: Uri? = null

    /**
     * Set while a save is on its way, so a user already held by the view model (coming back to
     * this step) does not skip ahead again.
     */
    private var mIsSaving = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setContext(requireActivity())

        mImageUri?.let { binding.imgProfile.setImageURI(it) }

        binding.btnAdd.setOnClickListener { pickImage() }
        binding.imgProfile.setOnClickListener { pickImage() }
        binding.cardProfile.setOnClickListener { pickImage() }

        // The saved user comes back here; its name and photo are kept for the drawer.
        viewModel.userProfile.observe(viewLifecycleOwner) { user ->
            user?.takeIf { mIsSaving }?.let {
                mIsSaving = false
                if (it.userName != null)
                    GeneralFunctions.setStringInPreferences(activity, "name", it.userName)
                if (it.avatar != null)
                    GeneralFunctions.setStringInPreferences(activity, "profile_pic_url", it.avatar)
                (activity as IntroActivity).goToQuestions()
            }
        }

        binding.btnNext.setOnClickListener {
            val name = binding.edtName.text.toString().trim()
            // Nothing given: nothing to save.
            if (name.isEmpty() && mImageUri == null) {
                (activity as IntroActivity).goToQuestions()
            } else {
                mIsSaving = true
                viewModel.postUserProfileData(
                    ProfileActivity.getTextPart(name),
                    null,
                    null,
                    null,
                    ProfileActivity.getImagePart(requireActivity(), mImageUri),
                    null
                )
            }
        }
    }

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, null), ProfileActivity.REQUEST_CODE_PICK_IMAGE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ProfileActivity.REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            data?.data?.let {
                mImageUri = it
                binding.imgProfile.setImageURI(it)
                binding.txtUploadText.visibility = View.GONE
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = IntroProfileFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = IntroProfileFragment()
    }
}
