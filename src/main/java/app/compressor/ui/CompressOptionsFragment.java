/*
 * Shows a bottom sheet of compression presets computed from the first video in the shared
 * SelectionFragment.selectedItems list. onCreateView checks the inflated layout, builds the
 * binding and adapter, sets up billing, and sets maxFiles from the subscription state before any
 * shared video is read. When the host activity was opened by a share intent, loadVideos queries
 * each shared URI in turn, adds a VideoItem for each readable video, and ends by calling
 * populateOptions, which submits six presets to the adapter. The fields type, optionId, bitrate,
 * frameRate, width and height are later read by CompressClickListener and sent to the progress
 * screen.
 */
package app.compressor.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.ads.CompressorHelper;
import app.ads.PurchaseManager;
import app.gallery.SelectionFragment;
import app.ui.CompressionOptionsAdapter;
import tasks.DelayedAction;
import app.callbacks.FFmpegLogOrPurchaseCallback;
import app.model.CompressOption;
import app.model.VideoItem;
import databinding.CompressOptionsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.AsyncListDiffer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CompressOptionsFragment extends BottomSheetDialogFragment {
    public CompressOptionsBinding binding;
    public CompressionOptionsAdapter adapter;
    public PurchaseManager purchaseManager;
    public CompressorHelper settings;
    public String type, width, height, bitrate, frameRate;
    /**
     * Index of the next URI that loadVideos reads. It advances by one for each row read and is not
     * reset, so it also counts the rows read so far.
     */
    public int fileIndex = 0;
    /**
     * Upper bound on the index loadVideos reaches. onCreateView sets it to 50 for a premium
     * subscription, or to 3 otherwise, before reading any shared URI.
     */
    public int maxFiles = 3;
    /**
     * Forwarded as the option_id extra; 2 matches the id of the medium preset built in
     * populateOptions.
     */
    public int optionId = 2;
    /**
     * PercentTextWatcher in mode 0 detaches scaleDownWatcher, and in mode 1 scaleUpWatcher, from
     * its output field while it writes there.
     */
    public PercentTextWatcher scaleUpWatcher = null;
    public PercentTextWatcher scaleDownWatcher = null;
    /**
     * Handed to the PurchaseManager singleton in onCreateView as its purchase listener.
     */
    public final FFmpegLogOrPurchaseCallback purchaseListener = new FFmpegLogOrPurchaseCallback(25);

    /**
     * The formula reduces to ratio times the first selected item's size: (1 - ratio) of the size
     * is cut, as (1 - ratio) of the bitrate is. For example, 50 MB with ratio 0.2 gives "10 MB",
     * and "##.##" keeps at most two decimals. An empty selection throws in get(0) and returns
     * "--". The cut is taken from ratio, so a bitrate that could not be read (0) still gives an
     * estimate.
     */
    public static String estimateSize(double ratio) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("##.##");
            double sizeMb = AdHelper.bytesToMegabytes(SelectionFragment.selectedItems.get(0).size);
            return decimalFormat.format(sizeMb - (1 - ratio) * 100.0d * sizeMb / 100.0d) + " MB";
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }

    /**
     * Reads the URI at fileIndex, then recurses until the list ends or maxFiles URIs are read, and
     * only then calls populateOptions. For example, five URIs with maxFiles 3 read indices 0, 1
     * and 2. fileIndex is never reset here, so a later call resumes where the last one stopped. A
     * null or empty cursor ends the chain without populateOptions; an item that cannot be read
     * ends it with a message and populateOptions.
     */
    public final void loadVideos(ArrayList uris) {
        String[] projection;
        // The bitrate column is requested only on API 30 and later, as the eleventh column; older
        // versions read the bitrate through MediaMetadataRetriever instead. Columns are looked up
        // by name, so their positions do not matter.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            projection = new String[11];
            projection[10] = "bitrate";
        } else {
            projection = new String[10];
        }
        projection[0] = "_data";
        projection[1] = "_id";
        projection[2] = "_display_name";
        projection[3] = "title";
        projection[4] = "duration";
        projection[5] = "resolution";
        projection[6] = "_size";
        projection[7] = "datetaken";
        projection[8] = "width";
        projection[9] = "height";
        // The cursor is closed by try-with-resources. An index past the end of uris throws here
        // and lands in the outer catch, which shows file_not_found and still calls
        // populateOptions.
        try (Cursor query = requireContext().getContentResolver().query((Uri) uris.get(this.fileIndex), projection, null, null, null)) {
            // The stored content URI is rebuilt from the row's _id under the external video
            // collection, not copied from the shared URI.
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            if (query != null && query.getCount() > 0 && query.moveToFirst()) {
                String path = query.getString(query.getColumnIndexOrThrow("_data"));
                String displayName = query.getString(query.getColumnIndexOrThrow("_display_name"));
                query.getString(query.getColumnIndexOrThrow("title"));
                query.getString(query.getColumnIndexOrThrow("resolution"));
                int videoWidth = query.getInt(query.getColumnIndexOrThrow("width"));
                int videoHeight = query.getInt(query.getColumnIndexOrThrow("height"));
                int duration = query.getInt(query.getColumnIndexOrThrow("duration"));
                long size = query.getLong(query.getColumnIndexOrThrow("_size"));
                long id = query.getLong(query.getColumnIndexOrThrow("_id"));
                String contentUri = ContentUris.withAppendedId(uri, id).toString();
                String orientation = "";
                // Before API 30 this starts at 0 and is replaced from the retriever below; a
                // failed read leaves it at 0.
                long videoBitrate = sdkInt >= 30 ? query.getLong(query.getColumnIndexOrThrow("bitrate")) : 0L;
                try {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(path);
                        // Key 24 is METADATA_KEY_VIDEO_ROTATION and key 20 below is
                        // METADATA_KEY_BITRATE. extractMetadata returns null for an absent key,
                        // and parseLong then throws. That failure, and any setDataSource failure,
                        // is caught below, so orientation keeps whatever it held at that point.
                        orientation = mediaMetadataRetriever.extractMetadata(24);
                        Log.d("orientation__", "" + orientation);
                        if (sdkInt < 30) {
                            videoBitrate = Long.parseLong(mediaMetadataRetriever.extractMetadata(20));
                        }
                    } finally {
                        // Released in finally, so the native retriever is freed even when
                        // setDataSource or parsing throws.
                        mediaMetadataRetriever.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // FileProvider.getUriForFile throws for a path outside the provider's configured
                // roots. That ends this item through the outer catch before it is added.
                Uri uriForFile = FileProvider.getUriForFile(requireContext(), "com.dorneza.reduce.video.size.compressor.provider", new File(path));
                VideoItem videoItem = new VideoItem();
                videoItem.selected = false;
                videoItem.path = path;
                uriForFile.toString();
                videoItem.name = displayName;
                videoItem.duration = duration;
                videoItem.rotation = orientation;
                videoItem.resolution = videoWidth + "x" + videoHeight;
                videoItem.size = size;
                videoItem.bitrate = videoBitrate;
                videoItem.contentUri = contentUri;
                // A bitrate of -1 keeps the item out of the selection, yet fileIndex still
                // advances and the chain goes on.
                if (videoBitrate != -1) {
                    SelectionFragment.selectedItems.add(videoItem);
                }
                int nextIndex = this.fileIndex + 1;
                this.fileIndex = nextIndex;
                // Take two URIs with maxFiles 3. Reading index 0 gives nextIndex 1, below both
                // limits, so the method recurses. Reading index 1 gives nextIndex 2, equal to the
                // size, so populateOptions runs once.
                if (uris.size() <= 1 || nextIndex >= uris.size() || nextIndex >= this.maxFiles) {
                    populateOptions();
                } else {
                    loadVideos(uris);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            populateOptions();
        }
    }

    public final void populateOptions() {
        ArrayList arrayList = new ArrayList();
        int sourceWidth;
        int sourceHeight;
        // Only the first selected item drives the presets; with none selected yet (a share still
        // loading) there is nothing to list. The fallback below also calls get(0), outside the try.
        if (SelectionFragment.selectedItems.isEmpty()) {
            return;
        }
        try {
            // loadVideos stores resolution as width, x, height; the catch retries with the
            // multiplication sign. A value matching neither separator throws out of
            // populateOptions.
            String[] split = SelectionFragment.selectedItems.get(0).resolution.split("x");
            sourceWidth = Integer.parseInt(split[0].trim());
            sourceHeight = Integer.parseInt(split[1].trim());
        } catch (Exception e) {
            String[] split2 = SelectionFragment.selectedItems.get(0).resolution.split("×");
            sourceWidth = Integer.parseInt(split2[0].trim());
            sourceHeight = Integer.parseInt(split2[1].trim());
        }
        double widthValue = sourceWidth;
        // The casts truncate: a 1920x1080 source gives 960x540 for the small preset and 1440x810
        // for the medium one, and an odd width such as 1281 halves to 640.
        int halfWidth = (int) (0.5d * widthValue);
        double heightValue = sourceHeight;
        int halfHeight = (int) (0.5d * heightValue);
        int threeQuarterWidth = (int) (0.75d * widthValue);
        int threeQuarterHeight = (int) (0.75d * heightValue);
        CompressOption compressOption = new CompressOption();
        compressOption.id = 1;
        compressOption.title = getResources().getString(R.string.option_small_title);
        compressOption.description = getResources().getString(R.string.option_small_desc) + " (" + halfWidth + "x" + halfHeight + ")";
        // The ratios 0.1, 0.2 and 0.3 show 10, 20 and 30 percent of the first item's size for the
        // small, medium and high presets. The other three presets carry no estimate.
        compressOption.estimatedSize = estimateSize(0.1d);
        CompressOption compressOption2 = new CompressOption();
        compressOption2.id = 2;
        compressOption2.title = getResources().getString(R.string.option_medium_title);
        compressOption2.description = getResources().getString(R.string.option_medium_desc) + " (" + threeQuarterWidth + "x" + threeQuarterHeight + ")";
        compressOption2.estimatedSize = estimateSize(0.2d);
        CompressOption compressOption3 = new CompressOption();
        compressOption3.id = 3;
        compressOption3.title = getResources().getString(R.string.option_high_title);
        compressOption3.description = getResources().getString(R.string.option_high_desc);
        compressOption3.estimatedSize = estimateSize(0.3d);
        CompressOption compressOption4 = new CompressOption();
        compressOption4.id = 6;
        compressOption4.title = getResources().getString(R.string.option_resolution_title);
        compressOption4.description = getResources().getString(R.string.option_resolution_desc);
        CompressOption compressOption5 = new CompressOption();
        compressOption5.id = 7;
        compressOption5.title = getResources().getString(R.string.option_size_title);
        compressOption5.description = getResources().getString(R.string.option_size_desc);
        CompressOption compressOption6 = new CompressOption();
        compressOption6.id = 5;
        compressOption6.title = getResources().getString(R.string.option_custom_title);
        compressOption6.description = getResources().getString(R.string.option_custom_desc);
        // The list order is 1, 2, 3, 7, 6, 5, so for the last three presets the position in the
        // adapter differs from the id.
        arrayList.add(compressOption);
        arrayList.add(compressOption2);
        arrayList.add(compressOption3);
        arrayList.add(compressOption5);
        arrayList.add(compressOption4);
        arrayList.add(compressOption6);
        ((AsyncListDiffer) this.adapter.source).submitList(arrayList);
        this.adapter.host = new CompressOptionsHost(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // type stays null when the sheet has no arguments; CompressClickListener passes it on as
        // the type extra.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getString("type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.sheet_compress_options, viewGroup, false);
        // missingId always names the view being looked up next, so the exception at the end
        // reports the first one that is absent. sheet_title is only checked and is not kept in the
        // binding.
        int missingId = R.id.btn_apply;
        Button button = inflate.findViewById(R.id.btn_apply);
        if (button != null) {
            missingId = R.id.close_icon;
            ImageView imageView = inflate.findViewById(R.id.close_icon);
            if (imageView != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view);
                if (recyclerView != null) {
                    missingId = R.id.sheet_title;
                    if (inflate.findViewById(R.id.sheet_title) != null) {
                        this.binding = new CompressOptionsBinding((ConstraintLayout) inflate, button, imageView, recyclerView);
                        this.settings = CompressorHelper.getInstance(requireContext());
                        Context context = requireContext();
                        CompressionOptionsAdapter compressionOptionsAdapter = new CompressionOptionsAdapter(context, 0);
                        this.adapter = compressionOptionsAdapter;
                        this.binding.recyclerView.setHasFixedSize(false);
                        RecyclerView optionsList = this.binding.recyclerView;
                        requireContext();
                        optionsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                        this.binding.recyclerView.setAdapter(this.adapter);
                        // This runs before any shared video is read and outside the try; with no
                        // item selected yet it lists nothing.
                        populateOptions();
                        // The PurchaseManager singleton gets a billing client, the host activity
                        // as its context and this fragment's listener, and only then is
                        // getBillingClient called.
                        PurchaseManager purchaseManager = PurchaseManager.getInstance(requireContext());
                        this.purchaseManager = purchaseManager;
                        purchaseManager.initBillingClient(requireContext());
                        this.purchaseManager.context = requireActivity();
                        PurchaseManager manager = this.purchaseManager;
                        manager.purchaseListener = this.purchaseListener;
                        manager.getBillingClient();
                        try {
                            // This must be set before loadVideos runs, since loadVideos stops once
                            // fileIndex reaches maxFiles.
                            if (CompressorHelper.isSubsPremium()) {
                                this.maxFiles = 50;
                            } else {
                                this.maxFiles = 3;
                            }
                            Intent intent = requireActivity().getIntent();
                            String action = intent.getAction();
                            String type = intent.getType();
                            if ("android.intent.action.SEND".equals(action) && type != null) {
                                if (type.startsWith("video/")) {
                                    Uri uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                                    if (uri != null) {
                                        ArrayList arrayList = new ArrayList();
                                        arrayList.add(uri);
                                        loadVideos(arrayList);
                                    }
                                }
                            } else if ("android.intent.action.SEND_MULTIPLE".equals(action) && type != null) {
                                if (type.startsWith("video/") || type.startsWith("*/*")) {
                                    ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                                    if (parcelableArrayListExtra != null) {
                                        // Going over the limit only shows a message. loadVideos
                                        // still runs and stops at maxFiles, so five videos shared
                                        // without premium show the message and then read the first
                                        // three.
                                        if (CompressorHelper.isSubsPremium() && parcelableArrayListExtra.size() > 50) {
                                            Toast.makeText(requireContext(), getString(R.string.you_can_compress_at_max_50_videos_at_once), Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (!CompressorHelper.isSubsPremium() && parcelableArrayListExtra.size() > 3) {
                                                Toast.makeText(requireContext(), getString(R.string.you_can_compress_at_max_3_videos_at_once), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        loadVideos(parcelableArrayListExtra);
                                    }
                                }
                            } else {
                                // Any other launch lists presets for whatever is already selected.
                                populateOptions();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The guide action is posted after 800 ms unless OPTION_COMPRESS_GUIDE was
                        // stored as false; a missing key counts as true.
                        if (CompressorHelper.prefs.getBoolean("OPTION_COMPRESS_GUIDE", true)) {
                            new Handler().postDelayed(new DelayedAction(1), 800L);
                        }
                        this.binding.closeButton.setOnClickListener(new CompressClickListener(this, 0));
                        this.binding.compressButton.setOnClickListener(new CompressClickListener(this, 1));
                        return this.binding.root;
                    }
                }
            }
        }
        // Reached only when a required view was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
