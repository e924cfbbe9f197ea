/*
 * Shows one workout result: a header image, total time and calories tiles, and a one-item list
 * where the name, comment and photo are edited. Data flows one way: the ViewModel's state is
 * collected while the view is started, and each non-empty model is pushed into the adapter,
 * summary tiles, header image and toolbar title, while edits go back through viewModel setters. A
 * photo comes either from the gallery, through a launcher registered in onViewCreated, or from the
 * camera through onActivityResult, which reads its target from fileUri. fileUri is kept in the
 * saved state, so a camera result is still handled after the fragment is recreated. Each
 * permission request returns through onRequestPermissionsResult, which uses the request code to
 * resume the action that asked for it.
 */
package ru.pritario.timer.presentation.ui.timerresult

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.pritario.someadapter.ItemBinder
import com.github.pritario.someadapter.SomeAdapter
import com.github.pritario.someadapter.SomeDiffCallback
import ru.pritario.droidtools.library.IntentUtils
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.databinding.WorkoutResultFragmentBinding
import ru.pritario.timer.databinding.WorkoutResultInfoHolderBinding
import ru.pritario.timer.design.theme.ThemeHelper
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.viewmodel.vmFactory
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.infrastructure.android.darken
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentFullScreenDelegates
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.infrastructure.android.fragment.delegates.InsetsStatusBarCustomViewDelegate
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.service.timer.WorkoutRunnerService
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.base.MenuLayout
import ru.pritario.timer.presentation.ui.base.ToolbarMenu
import ru.pritario.timer.presentation.ui.common.loadRes
import ru.pritario.timer.presentation.ui.common.loadUrl
import ru.pritario.timer.presentation.ui.components.PickPhotoBottomSheetDialog
import ru.pritario.timer.presentation.ui.components.dialog.EditTextDialog
import ru.pritario.timer.presentation.ui.strides.detail.adapter.AnimationRangeScrollListener
import ru.pritario.timer.presentation.ui.strides.detail.adapter.ParallaxRecyclerScrollListener
import ru.pritario.timer.presentation.ui.strides.detail.adapter.RecyclerBackgroundScrollListener
import ru.pritario.timer.presentation.ui.timerresult.adapter.WorkoutResultInfoHolder
import ru.pritario.timer.presentation.ui.timerresult.model.WorkoutResultInfoItem
import ru.pritario.timer.utils.FileUtil
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.checkPermission
import ru.pritario.timer.utils.openCamera
import ru.pritario.timer.utils.showNumericPicker
import ru.pritario.timer.utils.ViewUtils

/**
 * The base class receives the layout and the analytics screen name; the menu, toolbar, showHome
 * and onBackPressed hooks used below come from it.
 */
class WorkoutResultFragment : BaseFragment(R.layout.workout_result_fragment, GeneralAnalytics.ScreenNames.WORKOUT_RESULT) {

    /**
     * The ViewModel is built from both arguments, the id and the is-new flag. The casts throw if
     * either argument is missing, which is why newInstance always sets both.
     */
    internal val viewModel by viewModels<WorkoutResultViewModel> {
        // The list passes the id first and the is-new flag second.
        vmFactory(
            listOf(
                arguments?.get(ARG_ID) as String,
                arguments?.get(ARG_IS_NEW) as Boolean
            )
        )
    }

    /**
     * The menu's delete_workout, delete_photo and share items are handled in
     * onOptionsItemSelected, and setImage hides the last two while there is no photo path.
     */
    override var toolbarMenu: ToolbarMenu = MenuLayout(R.menu.workout_result_fragment)

    val logger = LoggerFactory.create(this)

    /**
     * The delegate creates the binding for this fragment's view, and onViewCreated and the
     * callbacks it sets up read it.
     */
    internal val binding: WorkoutResultFragmentBinding by FragmentViewBindingDelegate(
        WorkoutResultFragmentBinding::class.java,
        this
    )

    init {
        // The full-screen delegate is told top = false, and the toolbar's inset setting values are
        // passed on unchanged.
        addDelegate(
            FragmentFullScreenDelegates(top = false),
            InsetsStatusBarCustomViewDelegate(
                listOf(
                    InsetsStatusBarCustomViewDelegate.Setting(
                        R.id.toolbar,
                        256,
                        true
                    )
                )
            )
        )
    }

    /**
     * The dialog is lazy because requireContext throws before the fragment is attached. Each
     * option first dismisses the dialog, then either starts its picker at once or requests the
     * missing permissions. The request code it sends makes onRequestPermissionsResult resume that
     * picker once every permission is granted.
     */
    internal val pickPhotoDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PickPhotoBottomSheetDialog(requireContext()).apply {
            listener =
                object : PickPhotoBottomSheetDialog.OnClickListener {
                    override fun onGalleryPhotoClicked() {
                        dismiss()
                        // The gallery path needs only the storage permission, and its request code
                        // maps back to startGalleryPhotoPicker.
                        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            startGalleryPhotoPicker()
                        } else {
                            requestPermissions(
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE
                            )
                        }
                    }

                    override fun onCapturePhotoClicked() {
                        dismiss()
                        // The camera path needs both permissions; if either is missing, both are
                        // requested under REQUEST_MULTIPLE_PERMISSIONS, which maps back to
                        // startCameraPhotoPicker.
                        if (checkPermission(Manifest.permission.CAMERA) &&
                            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                            startCameraPhotoPicker()
                        } else {
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                REQUEST_MULTIPLE_PERMISSIONS
                            )
                        }
                    }
                }
        }
    }

    /**
     * onNameClick, onCommentClick and showNumberPicker are declared further down. They are read
     * only when viewHolderCreator runs while the list is being laid out, after every property has
     * been initialised.
     */
    internal val adapterList = SomeAdapter.Builder()
        .addItem(
            ItemBinder(
                WorkoutResultInfoItem::class.java,
                diffCallback = SomeDiffCallback(),
                viewHolderCreator = { viewGroup ->
                    val inflater = LayoutInflater.from(viewGroup.context)
                    val binding = WorkoutResultInfoHolderBinding.inflate(inflater, viewGroup, false)
                    WorkoutResultInfoHolder(
                        binding = binding,
                        onPhotoAddClick = {
                            pickPhotoDialog.show()
                        },
                        onNameClick = onNameClick,
                        onCommentClick = onCommentClick,
                        onNameChanged = { name ->
                            viewModel.setName(name)
                        },
                        onCommentChanged = { comment ->
                            viewModel.setComment(comment)
                        },
                        onShowNumberPicker = showNumberPicker
                    )
                }
            )
        ).build()

    /**
     * Opens a whole-number picker preset to value, passing the chosen value to action.
     */
    internal val showNumberPicker: (String, Int, (Float) -> Unit) -> Unit = { name, value, action ->
        showNumericPicker(requireFragmentManager(), name, value.toFloat(), 1, action)
    }

    /**
     * Opens a multi-line dialog filled with the current comment, and sends the text it returns on
     * dismiss to setComment. The holder's inline onCommentChanged reaches the same setter.
     */
    private val onCommentClick: (String) -> Unit = { name ->
        EditTextDialog.newInstance(
            value = name,
            title = getString(R.string.comment),
            isMultiLine = true,
            onDismiss = { comment ->
                viewModel.setComment(comment)
            }
        ).show(parentFragmentManager, "")
    }

    /**
     * Same flow as onCommentClick, but single-line and sent to setName. The inner lambda parameter
     * shadows the outer name, so setName gets the dialog's result, not the starting value.
     */
    private val onNameClick: (String) -> Unit = { name ->
        EditTextDialog.newInstance(
            value = name,
            title = getString(R.string.workout_name),
            onDismiss = { name ->
                viewModel.setName(name)
            }
        ).show(parentFragmentManager, "")
    }

    /**
     * Target URI of the pending camera capture, set just before the camera opens and read back in
     * onActivityResult.
     */
    private var fileUri: Uri? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored only when a capture is pending; onViewCreated restores it from the same key.
        fileUri?.let { outState.putParcelable(STATE_FILE_URI, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring here keeps the capture target when the fragment is recreated while the camera
        // app is in front.
        savedInstanceState?.getParcelable<Uri>(STATE_FILE_URI)?.let { fileUri = it }
        // Only a freshly finished workout stops the runner service and starts the confetti;
        // reopening a saved result skips both. The check reads the arguments, so it runs again
        // each time the view is created.
        if (arguments?.getBoolean(ARG_IS_NEW) == true) {
            WorkoutRunnerService.stopService(requireContext())
            binding.konfettiView.start(Presets.fitparade())
        }
        showHome(true)
        binding.save.onClick { viewModel.onSaveClick() }
        binding.recycler.apply {
            // The list starts 290 dp down, and the toolbar fade below measures its range from
            // holder 0.
            updatePadding(top = ViewUtils.dpToPx(290).toInt())
            layoutManager = LinearLayoutManager(context)
            adapter = adapterList
        }
        toolbar?.also {
            // mutate gives this toolbar its own drawable state, so the alpha change in the scroll
            // transformation does not spread to other users of the same background resource.
            it.background = it.background.mutate()
        }
        val backgroundListener = RecyclerBackgroundScrollListener(binding.recyclerBg)
        binding.recycler.addOnScrollListener(backgroundListener)

        // post defers this until after the current layout pass, so the listener works with a
        // toolbar and list that have already been measured.
        binding.toolbar.post {

            // progress is scaled to an alpha of 0 to 255 over 50 dp of scrolling. For example,
            // progress 0.8 gives 204, which is above 200, so the status bar icons turn dark; 0.78
            // gives 198 and keeps them light. The same progress sets the toolbar background alpha
            // and the title's opacity.
            AnimationRangeScrollListener(
                listOf(
                    AnimationRangeScrollListener.AnimationConfig(
                        viewTarget = binding.toolbar,
                        holderIndex = 0,
                        isOffsetFromBottom = true,
                        animationRange = ViewUtils.dpToPx(50).toInt(),
                        transformation = { progress ->
                            val toInt = (255 * progress).toInt()
                            if (toInt > 200) {
                                ThemeHelper.setDarkStatusBarIcon(requireActivity().window)
                            } else {
                                ThemeHelper.setLightStatusBarIcon(requireActivity().window)
                            }
                            toolbar?.background?.alpha = toInt
                            binding.toolbarTitle.alpha = progress
                        }
                    )
                )
            ).also {
                // A zero-delta onScrolled applies the starting alpha and icon color at once,
                // without waiting for the first scroll. This matters when the list is already
                // scrolled after recreation.
                it.onScrolled(binding.recycler, 0, 0)
                binding.recycler.addOnScrollListener(it)
            }

        }

        // The header moves with the list, using the factor 3 passed to the parallax config.
        binding.recycler.addOnScrollListener(
            ParallaxRecyclerScrollListener(
                listOf(
                    ParallaxRecyclerScrollListener.ViewParallaxConfig(
                        binding.header,
                        3
                    )
                )
            )
        )

        // Collection is tied to the view's lifecycle and pauses below STARTED. The empty
        // placeholder state is skipped, so nothing is drawn before the result loads. Each update
        // replaces the list with exactly one item, and the diff callback decides how the holder is
        // rebound.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { model ->
                if (model != WorkoutResultViewModel.TimerResultState.empty) {
                    adapterList.submitList(
                        listOf(
                            WorkoutResultInfoItem(
                                result = model
                            )
                        )
                    )
                    setSummary(model.result)
                    setImage(model.result.photoPath)
                    binding.toolbarTitle.text = model.result.name
                }
            }
        }

        // Registering here happens before the fragment reaches STARTED, as the activity result API
        // requires. A null uri means the picker was closed without a choice and is ignored. The
        // gallery sends a content URI string to onPhotoUpdate, while the camera path sends an
        // absolute file path.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                logger.trace("parse uri: $uri and ${uri.path}")
                viewModel.onPhotoUpdate(uri.toString())
            }
        }
    }

    /**
     * An empty path loads the bundled header drawable; any other path is loaded as a URL. Either
     * way, onReady recolors the list shadow once the drawable arrives.
     */
    internal fun setImage(path: String) {

        // Tints the list shadow with the dominant color of the loaded image
        val onReady = { drawable: Drawable? ->

            val primaryDominantColor = drawable?.toBitmap()
                ?.let { Palette.from(it) }
                ?.generate()
                ?.getDominantColor(0)
            if (primaryDominantColor != null) {
                // getDominantColor(0) returns 0 when the palette has no dominant swatch; that
                // value is non-null, so it still reaches updateBlur. Only a null drawable skips
                // the update.
                logger.trace("updateBlur")
                updateBlur(primaryDominantColor)
            }
        }

        // Deleting and sharing need a photo, so both items follow whether the path is empty on
        // every state update.
        toolbar?.menu?.findItem(R.id.delete_photo)?.isVisible = path.isNotEmpty()
        toolbar?.menu?.findItem(R.id.share)?.isVisible = path.isNotEmpty()

        if (path.isEmpty()) {
            binding.image.loadRes(R.drawable.workout_result_header, onReady = onReady)
        } else {
            binding.image.loadUrl(
                url = path, onReady = onReady
            )
            logger.trace("show imagePath: $path")
        }
    }

    /**
     * Only the top-left and top-right tiles are filled, with the formatted total seconds and the
     * calorie count.
     */
    internal fun setSummary(result: TimerResultModel) {
        binding.summaryContainer.apply {
            topLeft.summaryTile.text = getString(R.string.total_time)
            topLeft.summaryValue.text = FormatUtil.timeFormat(result.totalSec)
            topRight.summaryTile.text = getString(R.string.calories)
            topRight.summaryValue.text = result.calories.toString()
        }
    }

    /**
     * Sharing needs the storage permission. Without it, the request uses PERMISSIONS_OPEN_PHOTO,
     * and once it is granted onRequestPermissionsResult calls onPhotoClick.
     */
    private fun openPhotoShare() {
        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            viewModel.onPhotoClick()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSIONS_OPEN_PHOTO
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Every permission in the request must be granted. An empty grantResults, which comes from
        // an interrupted request, counts as denied and shows the toast. A fully granted result
        // with any other request code does nothing.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            when (requestCode) {
                REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE -> startGalleryPhotoPicker()
                PERMISSIONS_OPEN_PHOTO -> viewModel.onPhotoClick()
                REQUEST_MULTIPLE_PERMISSIONS -> startCameraPhotoPicker()
            }
        } else {
            Toast.makeText(context, getString(R.string.no_access), Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture leaves fileUri and the photo unchanged. Only REQUEST_PICKER_CAMERA
        // is handled after this.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        if (requestCode == REQUEST_PICKER_CAMERA) {
            // The capture target is set by startCameraPhotoPicker and kept in the saved state. If
            // this instance has none, there is no file to process.
            val fileUri = this.fileUri ?: return
            // The media scanner broadcast asks the system to index the new image file.
            context?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                this.data = fileUri
            })
            // If the URI cannot be turned into a file, the error is logged and the ViewModel gets
            // no photo update.
            try {
                val imagePath = FileUtil.fileFromUri(requireContext(), fileUri).absolutePath
                viewModel.onPhotoUpdate(imagePath)
            } catch (e: Exception) {
                logger.error(e.message, e)
            }
        }
    }

    /**
     * Each capture gets a new URI that replaces the previous one. It is stored before the camera
     * opens, so it can be saved if the fragment is recreated while the camera is open.
     */
    internal fun startCameraPhotoPicker() {
        fileUri = FileUtil.getNewUriForImage(requireContext())
        IntentUtils.openCamera(this, REQUEST_PICKER_CAMERA, fileUri)
    }

    /**
     * Stays null until onViewCreated registers it; until then startGalleryPhotoPicker does
     * nothing.
     */
    private var galleryLauncher: ActivityResultLauncher<String>? = null

    internal fun startGalleryPhotoPicker() {
        galleryLauncher?.launch("image/*")
    }

    /**
     * Back is always consumed here, and the ViewModel decides what happens next.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBack()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the positive button deletes; cancelling or dismissing the dialog leaves the
            // workout untouched.
            R.id.delete_workout -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(
                        getString(R.string.workout_result_delete_workout)
                    )
                    .setCancelable(true)
                    .setPositiveButton(
                        R.string.agree
                    ) { _, _ -> viewModel.deleteWorkout() }
                    .setNegativeButton(
                        R.string.cancel
                    ) { _, _ -> }
                    .create()
                    .show()
                return true
            }
            // The photo is removed without a confirmation step; the state update that follows
            // passes an empty path to setImage, which hides this item and share.
            R.id.delete_photo -> {
                viewModel.removePhoto()
                return true
            }
            R.id.share -> {
                openPhotoShare()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dominant color is darkened before it becomes the shadow gradient behind the list.
     */
    private fun updateBlur(lightMutedColor: Int) {
        binding.recyclerShadow.background = createGradient(lightMutedColor.darken())
    }

    /**
     * Five evenly spaced stops sit at 0, 0.25, 0.5, 0.75 and 1. The top quarter fades from
     * transparent to the color, and the rest stays solid.
     */
    private fun createGradient(@ColorInt color: Int): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.TRANSPARENT, color, color, color, color
            )
        ).apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            cornerRadius = 0f
        }
    }

    /**
     * The permission codes 3 to 5 and the activity code 100 are all distinct, so the two result
     * callbacks can tell the flows apart.
     */
    companion object {
        const val ARG_ID = "arg_id"
        const val ARG_IS_NEW = "arg_is_new"
        const val REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 3
        const val PERMISSIONS_OPEN_PHOTO = 4
        const val REQUEST_MULTIPLE_PERMISSIONS = 5
        const val REQUEST_PICKER_CAMERA = 100
        private const val STATE_FILE_URI = "state_file_uri"

        @Suppress("unused")
        const val REQUEST_PICKER_GALLERY = 101
        /**
         * Sets both arguments that the ViewModel factory reads, so the casts in viewModel succeed.
         */
        fun newInstance(id: String, isNewResult: Boolean): Fragment {
            return WorkoutResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ID, id)
                    putBoolean(ARG_IS_NEW, isNewResult)
                }
            }
        }
    }
}
