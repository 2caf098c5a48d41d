/*
 * Mutable integer x/y pair passed through the move animation. clone gives an independent copy, so
 * a point that keeps changing can be handed off safely.
 */
package ih;

import androidx.annotation.NonNull;

/**
 * 点对象，用于动画过程中的坐标传递
 */
public class FlowPoint {

	@NonNull
	@Override
	public FlowPoint clone() {
		FlowPoint newEntity = new FlowPoint();
		newEntity.x = x;
		newEntity.y = y;
		return newEntity;
	}

	public FlowPoint() {

	}

	public FlowPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int x;
    public int y;

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}
