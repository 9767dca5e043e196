/*
 * Holds a row and column pair naming one cell of the shooter grid; equals and hashCode compare
 * both fields, so cells work as set or map keys.
 */
package com.selvatia.game.bubble.engine.render;

/**
 * 
 *         Container for the row and column of the shooter grid.
 * 
 */
public final class GridCell {

	public int row;
	public int column;

	public GridCell() {
	}

	public GridCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	@Override
	public final boolean equals(Object o) {
		boolean equals = false;
		if (o instanceof GridCell) {
			GridCell cell = (GridCell) o;
			equals = this.row == cell.row && this.column == cell.column;
		}
		return equals;
	}

	@Override
	public final int hashCode() {
		// Shifts row into higher decimal places: row 2, column 3 gives 20003.
		return (row * 10000) + column;
	}

}
