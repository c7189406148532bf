/*
 * Shows the editor session's frames in a four-column grid where the user can drag to reorder,
 * delete, open a frame in a viewer, and add more frames from the gallery. Each edit changes the
 * shared FrameSequence held by EditorSession, and the adapter then gets a fresh copy of that
 * sequence's frames, so the grid follows the session instead of keeping its own state. Deletions,
 * gallery additions and drag moves are submitted to TaskManager as FrameTask objects, and
 * onTaskExecuted and onTaskUndone replay or reverse them on the same sequence. onResume and
 * onPause use the thumbnail loader and adapter without null checks, so they rely on initViews
 * having created both.
 */
package com.landeza.gifmaker.ui.editor.fragment.manage;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landeza.bitmaploading.LoaderOptions;
import com.landeza.bitmaploading.LoaderUtils;
import com.landeza.bitmaploading.ThumbnailLoader;
import com.landeza.gifmaker.MvpApp;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.FrameAdapter;
import com.landeza.gifmaker.adapter.FrameDeleteListener;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.TaskEventListener;
import com.landeza.gifmaker.adapter.touch.DragStartListener;
import com.landeza.gifmaker.loader.ThumbnailLoaderImpl;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.frame.FrameTask;
import com.landeza.gifmaker.ui.editor.EditorSession;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;

import java.util.ArrayList;
import java.util.List;

import app.export2.BitmapKey;
import app.export2.FrameSequence;
import app.state.EditState;
import app.util2.MediaUtils;
import gif.touch.DragSwipeCallback;
import prefs.AppPrefs;

public class ManageFragment extends BaseEditorFragment implements MediaTypeDialog.MediaTypeListener,
        ItemClickListener, DragStartListener, FrameDeleteListener, TaskEventListener, FrameViewerDialog.DeleteListener {
    @BindView(R.id.expand_btn)
    ImageView expandBtn;
    @BindView(R.id.txt_frame_count)
    TextView mTxtTotalFrame;
    @BindView(R.id.btn_add_more)
    TextView mTxtExpandDone;

    private FrameAdapter frameAdapter;
    MediaTypeDialog mediaTypeDialog;
    private ThumbnailLoader thumbnailLoader;
    private RecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Captured once when the fragment is built; onMediaTypeSelected reads counts from it, while
     * the other methods look the sequence up again through EditorSession each time.
     */
    private FrameSequence editorSession = EditorSession.getInstance().getFrameList();
    /**
     * Snapshot of the grid taken just before the gallery opens; onActivityResult compares its size
     * with the reloaded list to find which frames were added.
     */
    private List<Object> previousFrames = new ArrayList<>();

    /**
     * The label is not bound to the sequence, so this must be called after every change; the count
     * both picks the plural form and fills in its number.
     */
    private void updateFrameCount() {
        int framesCount = EditorSession.getInstance().getFrameList().getFrameCount();
        String format = MediaUtils.getQuantityText(R.plurals.manage_frame_cnt, framesCount, framesCount);
        mTxtTotalFrame.setText(format);
    }

    /**
     * Works on a copy of the adapter's list so that position indexes what the user sees; only a
     * successful removal is recorded as a one-frame DELETE task at that position, which undo uses
     * to reinsert it there.
     */
    private void deleteFrame(int position) {
        List<Object> newList = new ArrayList<>();
        newList.addAll(frameAdapter.getFrames());
        BitmapKey frame = (BitmapKey) newList.get(position);
        // a gif needs at least two frames
        if (EditorSession.getInstance().getFrameList().getFrameCount() <= 2) {
            Toast.makeText(getActivity(), R.string.error_frames_count_min, Toast.LENGTH_SHORT).show();
            return;
        }
        if (EditorSession.getInstance().getFrameList().removeFrame(frame)) {
            List<BitmapKey> frames = new ArrayList<>();
            frames.add(frame);
            TaskManager.getInstance().submit(new FrameTask(FrameTask.ACTION_DELETE, position, frames));
            updateFrameCount();
        }
        // The adapter gets the trimmed copy, which drops the item at position from the grid.
        newList.remove(position);
        frameAdapter.setFrames(newList);
    }

    /**
     * Changes only the sequence; callers that need the grid redrawn give the adapter a new list
     * themselves.
     */
    private void moveFrame(int fromPosition, int toPosition) {
        EditorSession.getInstance().getFrameList().moveFrame(fromPosition, toPosition);
    }

    /**
     * Thumbnails are cached in memory only, with the disk cache switched off; the loader must be
     * started here because initViews hands it to the adapter right after.
     */
    private void setupThumbnailLoader() {
        LoaderOptions.CacheConfigBuilder builder = new LoaderOptions.CacheConfigBuilder(context, "thumb_cache");
        builder.setSizeRatio(0.25f);
        builder.useDiskCache = false;
        thumbnailLoader = new ThumbnailLoaderImpl(context);
        thumbnailLoader.init(getChildFragmentManager(), builder);
        thumbnailLoader.start();
    }

    @Override
    public boolean onTaskExecuted(Task task) {
        if (task instanceof FrameTask) {
            FrameTask frameTask = (FrameTask) task;
            if (frameTask.getAction() == FrameTask.ACTION_ADD) {
                insertFrames(frameTask.getPosition(), frameTask.getFrames());
            } else if (frameTask.getAction() == FrameTask.ACTION_DELETE) {
                removeFrames(frameTask.getPosition(), frameTask.getFrames());
            } else if (frameTask.getAction() == FrameTask.ACTION_MOVE) {
                moveFrame(frameTask.getFromPosition(), frameTask.getToPosition());
                List<Object> newList = new ArrayList<>();
                newList.addAll(EditorSession.getInstance().getFrameList().getFrames());
                frameAdapter.setFrames(newList);
            }
            updateFrameCount();
        }
        return true;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        moveFrame(fromPosition, toPosition);
        TaskManager.getInstance().submit(new FrameTask(fromPosition, toPosition));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            EditState.INSTANCE.setMode(EditState.Mode.CREATE_NEW);
        }
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            List<Object> newList = new ArrayList<>();
            newList.addAll(EditorSession.getInstance().getFrameList().getFrames());
            frameAdapter.setFrames(newList);
            frameAdapter.notifyDataSetChanged();
            updateFrameCount();

            int oldCount = previousFrames.size();
            if (newList.size() > previousFrames.size()) {
                List<BitmapKey> frames = new ArrayList<>();
                for (int i = oldCount; i <= newList.size() - 1; i++) {
                    frames.add((BitmapKey) newList.get(i));
                }
                TaskManager.getInstance().submit(new FrameTask(FrameTask.ACTION_ADD, oldCount, frames));
            }
        }
    }

    @Override
    public void onDelete(int position) {
        deleteFrame(position);
    }

    @Override
    public void onFrameDelete(int position, RecyclerView.ViewHolder holder) {
        deleteFrame(position);
    }

    @Override
    public void onDestroy() {
        // The loader is only created in initViews, so it may be absent here.
        if (thumbnailLoader != null) {
            thumbnailLoader.release();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (mediaTypeDialog != null && mediaTypeDialog.isShowing())
            mediaTypeDialog.dismiss();
        thumbnailLoader.setScrolling(false);
        thumbnailLoader.setPaused(true);
        thumbnailLoader.flushQueue();
        super.onPause();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    protected void initViews() {
        setupThumbnailLoader();
        mTxtExpandDone.setText(R.string.manage_add);
        updateFrameCount();
        recyclerView = rootView.findViewById(R.id.rcv_frames);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),
                4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        List<Object> newList = new ArrayList<>();
        newList.addAll(EditorSession.getInstance().getFrameList().getFrames());
        frameAdapter = new FrameAdapter(getActivity(), newList,
                201, this, thumbnailLoader);
        frameAdapter.setTaskEventListener(this);
        recyclerView.setAdapter(frameAdapter);
        frameAdapter.setItemClickListener(this);
        frameAdapter.setFrameDeleteListener(this);
        // During a fling the loader is put in scrolling mode unless memory is low; any other
        // scroll state clears that mode.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (!LoaderUtils.isLowMemory()) {
                        thumbnailLoader.setScrolling(true);
                    }
                } else {
                    thumbnailLoader.setScrolling(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // DragSwipeCallback wraps the adapter, and the helper attached here is what onStartDrag
        // drives.
        DragSwipeCallback simpleItemTouchCallback = new DragSwipeCallback(frameAdapter);
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Built once and reused by each add click; onPause dismisses it if it is showing.
        mediaTypeDialog = new MediaTypeDialog(getActivity());
        mediaTypeDialog.setListener(this);
    }

    @Override
    public void onResume() {
        // The sequence may have changed while the fragment was away, so every item is redrawn and
        // the count refreshed.
        super.onResume();
        thumbnailLoader.setPaused(false);
        frameAdapter.notifyDataSetChanged();
        updateFrameCount();
    }

    @Override
    public boolean isDoneEnabled() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_editor_manage;
    }

    @OnClick
    void onAddClick() {
        if (mediaTypeDialog != null) {
            mediaTypeDialog.show();
        }
    }

    @OnClick
    void onExpandClick() {
        editorListener.onExpandClick(expandBtn);
    }

    @Override
    protected boolean isFabVisible() {
        return true;
    }

    @Override
    public void onMediaTypeSelected(MediaTypeDialog.MediaType mediaType) {
        // The limit comes from preferences, with 150 passed as the default; at or above it the
        // gallery is not opened.
        int maxFramesCount = AppPrefs.INSTANCE.getInt(MediaUtils.getString(R.string.key_max_frames), 150);
        if (editorSession.getFrameCount() >= maxFramesCount) {
            Toast.makeText(getActivity(), getString(R.string.err_max_frames_cnt, maxFramesCount), Toast.LENGTH_SHORT).show();
            return;
        }
        // The mode stays ADD_MORE_FRAME while the gallery is open, and onActivityResult sets it
        // back to CREATE_NEW.
        EditState.INSTANCE.setMode(EditState.Mode.ADD_MORE_FRAME);
        previousFrames.clear();
        previousFrames.addAll(frameAdapter.getFrames());
        // The media type extra is the gallery's: 2 for PHOTO, 1 for VIDEO and 3 for GIF. All three
        // use request code 100, which onActivityResult checks. The gallery may add up to the limit.
        switch (mediaType) {
            case PHOTO: {
                Intent intent = new Intent(getActivity(), GalleryScreen.class);
                intent.putExtra("fragment_arg_media_type", 2);
                // Room left under the limit: with a limit of 150 and 140 frames, up to 10 can be
                // picked.
                intent.putExtra("fragment_arg_max_frames_to_select", maxFramesCount - editorSession.getFrameCount());
                startActivityForResult(intent, 100);
                break;
            }
            case VIDEO: {
                Intent intent = new Intent(getActivity(), GalleryScreen.class);
                intent.putExtra("fragment_arg_media_type", 1);
                intent.putExtra("fragment_arg_max_frames_to_select", maxFramesCount - editorSession.getFrameCount());
                startActivityForResult(intent, 100);
                break;
            }
            case GIF: {
                Intent intent = new Intent(getActivity(), GalleryScreen.class);
                intent.putExtra("fragment_arg_media_type", 3);
                intent.putExtra("fragment_arg_max_frames_to_select", maxFramesCount - editorSession.getFrameCount());
                startActivityForResult(intent, 100);
                break;
            }
        }
    }

    @Override
    protected boolean isAdsEnabled() {
        return false;
    }

    /**
     * Each frame is inserted at the same index in reverse order, so they end up in list order: for
     * [a, b] at 3, b goes to 3 and then a goes to 3, pushing b to 4.
     */
    void insertFrames(int position, List<BitmapKey> frames) {
        FrameSequence frameList = EditorSession.getInstance().getFrameList();
        for (int i = frames.size() - 1; i >= 0; i--) {
            frameList.insertFrame(frames.get(i), position);
        }
        List<Object> newList = new ArrayList<>();
        newList.addAll(EditorSession.getInstance().getFrameList().getFrames());
        frameAdapter.setFrames(newList);
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        // A delete from the viewer comes back through onDelete with this position.
        FrameViewerDialog dlg = new FrameViewerDialog(getContext(), position);
        dlg.setOnDeleteListener(this);
        dlg.show();
    }

    /**
     * Frames are removed by key rather than by index, and then the grid is reloaded from the
     * sequence.
     */
    void removeFrames(int position, List<BitmapKey> frames) {
        FrameSequence frameList = EditorSession.getInstance().getFrameList();
        for (BitmapKey frame : frames) {
            frameList.removeFrame(frame);
        }
        List<Object> newList = new ArrayList<>();
        newList.addAll(EditorSession.getInstance().getFrameList().getFrames());
        frameAdapter.setFrames(newList);
    }

    @Override
    public boolean onTaskUndone(Task task) {
        if (task instanceof FrameTask) {
            FrameTask frameTask = (FrameTask) task;
            if (frameTask.getAction() == FrameTask.ACTION_ADD) {
                removeFrames(frameTask.getPosition(), frameTask.getFrames());
            } else if (frameTask.getAction() == FrameTask.ACTION_DELETE) {
                insertFrames(frameTask.getPosition(), frameTask.getFrames());
            } else if (frameTask.getAction() == FrameTask.ACTION_MOVE) {
                moveFrame(frameTask.getToPosition(), frameTask.getFromPosition());
                List<Object> newList = new ArrayList<>();
                newList.addAll(EditorSession.getInstance().getFrameList().getFrames());
                frameAdapter.setFrames(newList);
            }
            updateFrameCount();
        }
        return true;
    }
}
