/*
 * Moves and removes list items by touch for an ItemTouchHelper, passing each move and swipe to the
 * adapter. Gestures are not started by long press or by touch-swiping, so they must be started
 * elsewhere. Picking up an available.JetSelf holder calls its ventrodorsal method, and releasing
 * it calls its hula method.
 */
package presidential;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Helps to recognize drag&drop movements via touch on a list item
 */
public class JetSelf extends ItemTouchHelper.Callback
{
	public final about.JetSelf adapter;

	public JetSelf(final about.JetSelf adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public boolean isLongPressDragEnabled()
	{
		return false;
	}

	@Override
	public boolean isItemViewSwipeEnabled()
	{
		return false;
	}

	@Override
	public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState)
	{
		// any state other than idle
		if (actionState != 0)
		{
			if (viewHolder instanceof available.JetSelf)
			{
				final available.JetSelf itemViewHolder = (available.JetSelf) viewHolder;
				itemViewHolder.ventrodorsal();
			}
		}
		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder)
	{
		final int dragFlags;
		final int swipeFlags;
		// These are ItemTouchHelper direction bits: 15 is UP|DOWN|LEFT|RIGHT (1+2+4+8), 48 is
		// START|END (16+32) and 3 is UP|DOWN, so grids can drag every way but never swipe.
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
		{
			// drag in all four directions, no swipe
			dragFlags = 15;
			swipeFlags = 0;
		}
		else
		{
			// swipe sideways, drag up and down
			swipeFlags = 48;
			dragFlags = 3;
		}
		return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
	}

	@Override
	public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder source, final RecyclerView.ViewHolder target)
	{
		// Returning true only for matching view types lets ItemTouchHelper go on to call onMoved,
		// so a drag over a different kind of row moves nothing.
		return source.getItemViewType() == target.getItemViewType();
	}

	@Override
	public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction)
	{
		adapter.hula(viewHolder.getAdapterPosition());
	}

	@Override
	public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y)
	{
		super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
		// Runs after the super call so the adapter hears of every step of a drag, with the
		// positions the item moved between.
		adapter.ventrodorsal(fromPos, toPos);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
	{
		super.clearView(recyclerView, viewHolder);
		// Restores the opacity that onChildDraw lowers during a swipe, so a reused view is not
		// left faded.
		viewHolder.itemView.setAlpha(1);

		// we need to inform the affected ItemViewHolder about the status:
		if (viewHolder instanceof available.JetSelf)
		{
			available.JetSelf holder = (available.JetSelf) viewHolder;
			holder.hula();
		}
	}

	@Override
	public void onChildDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive)
	{
		// swiping: fade out while moving sideways
		if (actionState == 1)
		{
			// Opacity falls linearly with sideways distance: on a 400-pixel-wide row, dX of 100 or
			// -100 gives 0.75, and a full-width swipe gives 0.
			final float alpha = 1.0f - (Math.abs(dX) / (float) viewHolder.itemView.getWidth());
			viewHolder.itemView.setAlpha(alpha);
			viewHolder.itemView.setTranslationX(dX);
		}
		else
		{
			super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		}
	}
}
