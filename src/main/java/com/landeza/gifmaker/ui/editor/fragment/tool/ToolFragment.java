/*
 * Shows the editor's tool items in a horizontal list and reacts to taps on them. Three item types
 * act here: two toggle the renderer's reset or clear state, and one turns its effects off. Each
 * records a matching task in the task manager, and all other items go to
 * editorController.onToolItemSelected. When a task is reported as enabled or disabled,
 * dispatchTask applies the renderer change that matches the task's class.
 */
package com.landeza.gifmaker.ui.editor.fragment.tool;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landeza.gifmaker.MvpApp;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.data.tool.ToolItem;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.clear.ClearTask;
import com.landeza.gifmaker.task.flag.FlagTask;
import com.landeza.gifmaker.task.revert.RevertTask;
import com.landeza.gifmaker.ui.editor.EditorSession;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;

import app.util2.MediaUtils;
import decoration.SpacingItemDecoration;

public class ToolFragment
      extends BaseEditorFragment
      implements ItemClickListener {

   @BindView(R.id.rv_tool)
   RecyclerView mRvTool;

   private MediaAdapter toolAdapter;
   private LinearLayoutManager layoutManager;

   /**
    * Toggles reset on the renderer, then shows the message that fits the frame list's state after
    * the toggle. Playback is paused and moved back to frame 0 so the result is seen from the
    * start.
    */
   private void resetAll() {
      editorController.getRenderer().toggleReset();
      if (EditorSession.getInstance().getFrameList().isResetEnabled()) {
         Toast.makeText(MvpApp.getAppContext(), R.string.toast_reset_all,
               Toast.LENGTH_SHORT).show();
      } else {
         Toast.makeText(MvpApp.getAppContext(), R.string.toast_reset_all2,
               Toast.LENGTH_SHORT).show();
      }

      editorController.getPlayer().pause();
      editorController.getPlayer().seekTo(0);
   }

   private void clearAll() {
      // Same pattern as resetAll, but for the clear flag and its two messages.
      editorController.getRenderer().toggleClear();

      if (EditorSession.getInstance().getFrameList().isClearEnabled()) {
         Toast.makeText(MvpApp.getAppContext(), R.string.toast_filter, Toast.LENGTH_SHORT)
               .show();
      } else {
         Toast.makeText(MvpApp.getAppContext(), R.string.toast_filter_2, Toast.LENGTH_SHORT)
               .show();
      }

      editorController.getPlayer().pause();
      editorController.getPlayer().seekTo(0);
   }

   private void disableEffect() {
      editorController.getRenderer().setEffectEnabled(false);
   }

   /**
    * A FlagTask sets the effect flag to isEnabler. A RevertTask or ClearTask toggles its state
    * once whether the task is enabled or disabled.
    */
   private void dispatchTask(Task task, boolean isEnabler) {
      if (task instanceof FlagTask) {
         editorController.getRenderer().setEffectEnabled(isEnabler);
      } else if (task instanceof RevertTask) {
         resetAll();
      } else if (task instanceof ClearTask) {
         clearAll();
      }
   }

   @Override
   protected boolean isToolbarVisible() {
      return true;
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public boolean canLeave() {
      return true;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_editor_tool;
   }

   @Override
   protected boolean isFullscreenMode() {
      return false;
   }

   @Override
   public boolean canClose() {

      return true;
   }

   @Override
   protected void onContentReady() {
      // Each item gets 4 dp of spacing on all four sides.
      layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
            false);
      toolAdapter =
            new MediaAdapter(getActivity(), editorController.getToolItems(), 1);
      int spacing = MediaUtils.dpToPx(4);
      SpacingItemDecoration decoration = new SpacingItemDecoration(spacing, spacing, spacing, spacing);

      mRvTool.setAdapter(toolAdapter);
      mRvTool.setLayoutManager(layoutManager);
      mRvTool.addItemDecoration(decoration);

      toolAdapter.setItemClickListener(this);
   }

   @Override
   public boolean onTaskEnabled(Task task) {
      dispatchTask(task, true);
      return true;
   }

   @Override
   public boolean onTaskDisabled(Task task) {
      dispatchTask(task, false);
      return true;
   }

   @Override
   public void onItemClick(int position, RecyclerView.ViewHolder holder) {

      // Entries that are not ToolItem are ignored.
      Object obj = toolAdapter.getItems().get(position);
      if (obj instanceof ToolItem) {

         ToolItem toolItem = (ToolItem) obj;
         int type = toolItem.getType();
         // Types 9, 20 and 15 are handled here; every other type is passed to the controller.
         switch (type) {
            case 9: {

               resetAll();
               Task task = new RevertTask();
               TaskManager.getInstance().addTask(task);

               // The check mark is read back from the frame list after the toggle, and the whole
               // list is redrawn to show it.
               toolItem.setChecked(EditorSession.getInstance().getFrameList().isResetEnabled());
               toolAdapter.notifyDataSetChanged();
               break;
            }

            case 20: {

               clearAll();
               Task task = new ClearTask();
               TaskManager.getInstance().addTask(task);

               toolItem.setChecked(EditorSession.getInstance().getFrameList().isClearEnabled());
               toolAdapter.notifyDataSetChanged();
               break;
            }

            case 15: {

               // This case only turns effects off and records the task; the item's check state is
               // left as it is.
               disableEffect();
               Task task = new FlagTask();
               TaskManager.getInstance().addTask(task);
               break;
            }

            default: {
               editorController.onToolItemSelected(toolItem);

               break;
            }

         }
      }
   }
}
