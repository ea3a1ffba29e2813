/*
 * Loads the user's profile into editable fields, lets the user pick a new photo, and sends the
 * edited fields and photo as multipart parts through ProfileViewModel. The view model's profile
 * LiveData drives the screen. Each value refills the fields and copies name, family, avatar and
 * level into preferences. A value that arrives while mIsSaving is set is taken as the save's
 * reply: it clears the picked photo and sets RESULT_OK. Empty text fields and a missing or
 * unreadable photo become null parts.
 */
package com.norrevik.zabanyad.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ActivityProfileBinding;
import com.norrevik.zabanyad.ui.base.BaseActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Shows the user's profile and saves changes to name, family, email, age, mobile and photo. A
 * successful save sets RESULT_OK, which callers started for a result (the cast warning) read as
 * "profile completed".
 */
public class ProfileActivity extends BaseActivity {
    /**
     * Matched in onActivityResult to tell the image picker's reply apart from other results.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 4211;

    private ActivityProfileBinding binding;
    private ProfileViewModel viewModel;
    /**
     * The photo picked since the last save, or null to keep the current one.
     */
    private Uri mImageUri;
    /**
     * Set by saveProfile and cleared when the next profile value arrives, which is then treated as
     * the result of that save.
     */
    private boolean mIsSaving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // The view model gets this Activity as its context before any request is made.
        viewModel.setContext(this);
        viewModel.getUserProfile().observe(this, user -> {
            // A null value carries no profile, so the fields keep what they already show.
            if (user == null)
                return;
            showUser(user);
            saveUserInPreferences(user);
            // The returned user after a save means the save went through.
            if (mIsSaving) {
                mIsSaving = false;
                mImageUri = null;
                setResult(RESULT_OK);
            }
        });

        binding.activityProfileBack.setOnClickListener(v -> onBackPressed());
        binding.activityProfileChangeProfilePhoto.setOnClickListener(v -> pickImage());
        binding.activityProfileImageview.setOnClickListener(v -> pickImage());
        binding.constraintProfileSave.setOnClickListener(v -> saveProfile());
        // Discard puts back the last profile the server sent.
        binding.constraintProfileDiscard.setOnClickListener(v -> {
            // Dropping the picked photo means the next save keeps the server's photo; showUser
            // then reloads the avatar into the preview.
            mImageUri = null;
            if (viewModel.getUserProfile().getValue() != null)
                showUser(viewModel.getUserProfile().getValue());
        });

        // Starts the first load; its reply reaches the observer registered above.
        viewModel.getUserProfileData();
    }

    private void showUser(User user) {
        binding.activityProfileNameEdittext.setText(user.getUserName());
        binding.activityProfileFamilyEdittext.setText(user.getUserFamily());
        binding.activityProfileEmailEdittext.setText(user.getEmail());
        binding.activityProfileAgeSpinner.setText(user.getAge());
        binding.activityProfilePhoneEdittext.setText(user.getMobileNo());
        // A null name or family becomes empty, so a missing family shows as the name followed by a
        // space rather than the text null.
        binding.activityProfileName.setText((user.getUserName() != null ? user.getUserName() : "")
                + " " + (user.getUserFamily() != null ? user.getUserFamily() : ""));
        binding.activityProfileLevel.setText(user.getLevel_name());
        GeneralFunctions.loadImageByURL(this, user.getAvatar(), binding.activityProfileImageview, R.drawable.placeholder);
    }

    /**
     * The drawer and the cast page read the profile from preferences.
     */
    private void saveUserInPreferences(User user) {
        // Only non-null values are written, so a reply that lacks a field keeps the value already
        // stored.
        if (user.getUserName() != null)
            GeneralFunctions.setStringInPreferences(this, "name", user.getUserName());
        if (user.getUserFamily() != null)
            GeneralFunctions.setStringInPreferences(this, "family", user.getUserFamily());
        if (user.getAvatar() != null)
            GeneralFunctions.setStringInPreferences(this, "profile_pic_url", user.getAvatar());
        if (user.getLevel_name() != null)
            GeneralFunctions.setStringInPreferences(this, "user_level", user.getLevel_name());
    }

    /**
     * Every text field is trimmed before getTextPart, so a field holding only spaces is sent as no
     * part at all. The photo part is passed fifth, between age and mobile.
     */
    private void saveProfile() {
        mIsSaving = true;
        viewModel.postUserProfileData(
                getTextPart(String.valueOf(binding.activityProfileNameEdittext.getText()).trim()),
                getTextPart(String.valueOf(binding.activityProfileFamilyEdittext.getText()).trim()),
                getTextPart(String.valueOf(binding.activityProfileEmailEdittext.getText()).trim()),
                getTextPart(String.valueOf(binding.activityProfileAgeSpinner.getText()).trim()),
                getImagePart(this, mImageUri),
                getTextPart(String.valueOf(binding.activityProfilePhoneEdittext.getText()).trim()));
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // A chooser lets the user pick any app that returns an image; its reply comes back to
        // onActivityResult under REQUEST_CODE_PICK_IMAGE.
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a reply without a Uri leaves the earlier choice in place.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            mImageUri = data.getData();
            // Only the preview changes here; the photo is read and uploaded when the user saves.
            binding.activityProfileImageview.setImageURI(mImageUri);
        }
    }

    /**
     * An empty field is not sent, so the server keeps what it has.
     */
    public static RequestBody getTextPart(String text) {
        if (text == null || text.isEmpty())
            return null;
        // Example: the caller trims "  Ali " to "Ali", which is sent as a text/plain part, while
        // an empty string returns null.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * The picked photo as the "avatar" part, or null (no part sent) when there is none or it can't
     * be read.
     */
    public static MultipartBody.Part getImagePart(Context context, Uri uri) {
        if (uri == null)
            return null;
        // try-with-resources closes the stream on every path, including the early null return and
        // the exceptions caught below.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            if (inputStream == null)
                return null;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Reads the whole file into memory in 8192-byte chunks; read returns -1 at the end of
            // the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            String type = context.getContentResolver().getType(uri);
            // Falls back to image/jpeg when the resolver reports no type. The part's file name is
            // always avatar.jpg, whatever the real type is.
            RequestBody image = RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"), outputStream.toByteArray());
            return MultipartBody.Part.createFormData("avatar", "avatar.jpg", image);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            Toast.makeText(context, "خواندن عکس ممکن نشد", Toast.LENGTH_LONG).show();
            return null;
        }
    }

    /**
     * The authorities below tell which provider a document Uri comes from, so its file path can be
     * worked out.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
}
