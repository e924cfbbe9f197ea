package ru.pritario.droidtools.library.list.adapter.itemtouch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds what SimpleItemTouchHelperCallback runs when a row is dragged to a new place or swiped
 * away. An unset action refuses the move and ignores the swipe.
 */
public class SimpleItemTouchHelperAdapter {

    private Function2<Integer, Integer, Boolean> moveAction;

    private Function1<Integer, Unit> dismissAction;

    public Function2<Integer, Integer, Boolean> getMoveAction() {
        return moveAction;
    }

    public void setMoveAction(Function2<Integer, Integer, Boolean> moveAction) {
        this.moveAction = moveAction;
    }

    public Function1<Integer, Unit> getDismissAction() {
        return dismissAction;
    }

    public void setDismissAction(Function1<Integer, Unit> dismissAction) {
        this.dismissAction = dismissAction;
    }

    public boolean onItemMove(int fromPosition, int toPosition) {
        return moveAction != null && Boolean.TRUE.equals(moveAction.invoke(fromPosition, toPosition));
    }

    public void onItemDismiss(int position) {
        if (dismissAction != null) {
            dismissAction.invoke(position);
        }
    }
}
