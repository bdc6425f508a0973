/*
 * Shows a grid of videos the user can pick and offers a trim or compress action on the picks. The
 * picks live in a static list that SelectionClickListener and RefreshRunnable also read and clear.
 * onCreateView reads the arguments, binds views and click listeners, gives the adapter the same
 * items list that AdapterUpdateRunnable appends to, starts a MediaLoadTask and sets up billing.
 * toggleSelection caps free users at three picks and shows or hides the bottom bar. onResume
 * resets stale flags and refreshes the count and size summary.
 */
package app.gallery;

import app.tasks.BaseTask;

import app.runnables.ShowRunnable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdHelper;
import app.ads.CompressorHelper;
import app.ads.PurchaseManager;
import app.callbacks.MediaLoadTask;
import app.compressor.ui.PremiumSheetFragment;
import app.listeners.PickerPurchaseListener;
import app.results.ResultHandler;
import app.selection.SelectionListener;
import app.stream.TypedWrapper;
import app.ui.MediaListAdapter;

import app.model.VideoItem;
import com.dorneza.reduce.video.size.compressor.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class SelectionFragment extends Fragment implements SelectionListener {

    /**
     * Static, so the picks outlive any one fragment instance; each entry's selected flag is also
     * kept on the VideoItem itself.
     */
    public static final ArrayList<VideoItem> selectedItems = new ArrayList<>();
    /**
     * Stays null unless a non-empty "bucket_id" argument is given, in which case it holds that
     * single id.
     */
    public String[] bucketIds = null;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public String type = "";
    public ConstraintLayout bottomBar;
    public TextView countText, sizeText;
    public View rootView;
    public TextView actionText;
    public ArrayList<VideoItem> items;
    public MediaListAdapter adapter;
    public CompressorHelper settings;
    public ImageView closeButton;
    public PurchaseManager purchaseManager;
    public boolean loading = true;
    /**
     * Activity-result launchers must be registered before the fragment is created, which is why
     * this one is set up in a field initializer rather than in onCreateView.
     */
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(28));

    // Registered only for its side effect; the returned launcher is not kept.
    {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(29));
    }

    public final TypedWrapper listener = new TypedWrapper(this, 21);

    /**
     * Matches by exact, case-sensitive path, and returns false at once for an empty list.
     */
    public static boolean isSelected(final VideoItem file) {
        if (!selectedItems.isEmpty()) {
            for (VideoItem item : selectedItems) {
                if (file.path.equals(item.path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The flag is flipped first, so the cap check below has to undo it when a new pick is refused.
     */
    public final void toggleSelection(final VideoItem file) {
        file.selected = !file.selected;
        adapter.notifyDataSetChanged();
        if (!file.selected) {
            // Removes only the first entry whose path matches, ignoring case.
            for (int i = 0; i < selectedItems.size(); i++) {
                if (file.path.equalsIgnoreCase(selectedItems.get(i).path)) {
                    selectedItems.remove(i);
                    break;
                }
            }
        } else if (!isSelected(file)) {
            // Without a premium subscription the cap is three: with 3 already picked, a fourth tap
            // clears its flag again and opens the premium sheet instead of adding it.
            if (!settings.isSubsPremium() && selectedItems.size() >= 3) {
                file.selected = false;
                adapter.notifyDataSetChanged();
                final PremiumSheetFragment sheet = new PremiumSheetFragment();
                sheet.show(getParentFragmentManager(), "PremiumBottomSheet");
                sheet.listener = new PickerPurchaseListener(this, 10);
            } else {
                selectedItems.add(file);
            }
        }
        // The bar is hidden whenever the list ends up empty and shown again once it holds any
        // pick.
        if (selectedItems.isEmpty()) {
            bottomBar.setVisibility(View.GONE);
        } else if (!bottomBar.isShown()) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs items and bottomBar from onCreateView; the adapter may still be null, so it is
     * checked.
     */
    public final void clearSelection() {
        for (final VideoItem item : items) {
            item.selected = false;
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        selectedItems.clear();
        bottomBar.setVisibility(View.GONE);
    }

    /**
     * Each size is converted to megabytes and summed. "##.##" keeps at most two decimals and drops
     * trailing zeros, so 1.5 + 2.25 MB shows "3.75 MB" and 1.0 + 2.0 shows "3 MB".
     */
    public final void updateSummary() {
        countText.setText(selectedItems.size() + " " + getString(R.string.video_s));
        DecimalFormat df = new DecimalFormat("##.##");
        double totalSize = 0;
        for (VideoItem item : selectedItems) {
            totalSize += AdHelper.bytesToMegabytes(item.size);
        }
        sizeText.setText(df.format(totalSize) + " MB");
    }


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_selection, container, false);
        settings = CompressorHelper.getInstance(getContext());
        // If the arguments are missing, requireArguments throws and the error is printed. type
        // then keeps its empty default, so the action button reads compress.
        try {
            this.type = requireArguments().getString("type");
            final String bucketId = requireArguments().getString("bucket_id");
            if (bucketId != null && !bucketId.equals("")) {
                bucketIds = new String[]{bucketId};
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        items = new ArrayList<>();
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        bottomBar = rootView.findViewById(R.id.bottombar_properties);
        closeButton = rootView.findViewById(R.id.close);
        countText = rootView.findViewById(R.id.txt_count);
        sizeText = rootView.findViewById(R.id.txt_size);
        actionText = rootView.findViewById(R.id.action);
        actionText.setText(getString(type.equals("trim") ? R.string.trim : R.string.compress));
        swipeRefresh.setOnRefreshListener(new VideosRefreshListener(this, 12));
        actionText.setOnClickListener(new SelectionClickListener(this, 0));
        closeButton.setOnClickListener(new SelectionClickListener(this, 1));
        recyclerView = rootView.findViewById(R.id.recycler_view_list);
        adapter = new MediaListAdapter();
        // The adapter shares this list object, so appends made through AdapterUpdateRunnable
        // appear in the grid after its notify call.
        adapter.items = items;
        adapter.context = getContext();
        adapter.owner = this;
        // The column count comes from stored preferences, and is two when none is stored.
        int spanCount = CompressorHelper.preferences.getInt("SPAN_COUNT_RECYCLER", 2);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.setAdapter(adapter);

        // This task is submitted to its executor without a reset() call.
        BaseTask task = new MediaLoadTask(this, 2);
        ShowRunnable runnable = new ShowRunnable(task, 26);
        ((ExecutorService) task.executor).execute(runnable);

        // The billing client is initialised first, then given this context and the purchase
        // listener before it is fetched.
        purchaseManager = PurchaseManager.getInstance(requireContext());
        purchaseManager.initBillingClient(requireContext());
        purchaseManager.context = requireContext();
        purchaseManager.purchaseListener = listener;
        purchaseManager.getBillingClient();
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // RefreshRunnable can empty the static list while this screen is away. When the list is
        // empty, the item flags are cleared and the bar is hidden to match. The summary is
        // refreshed either way.
        if (selectedItems.isEmpty()) {
            clearSelection();
        }
        updateSummary();
    }
}
