/*
 * Holds a grid's state in public fields; the isKind methods test kind against 1 to 4, and clone
 * returns the result of copy.
 */
package unnamed;

import java.util.Arrays;

public class GridState {
public int score = 0;
public int rows;
public int kind;
public TileState[] tiles;
public boolean marked;
public boolean opened;

public float scale = 1f;
public int selected = Integer.MIN_VALUE;

public boolean isKind1(){
    return kind == 1;
}

public boolean isKind2(){
    return kind == 2;
}

public boolean isKind3(){
    return kind == 3;
}

public boolean isKind4(){
    return kind == 4;
}

// Shallow copy: the tiles array is shared with the original.
public GridState copy() {
    // The copy keeps only rows, kind, score and tiles; marked, opened, scale and selected fall
    // back to their field initial values.
    GridState grid = new GridState();
    grid.rows = rows;
    grid.kind = kind;
    grid.score = score;
    grid.tiles = tiles;
    return grid;
}

@Override
public Object clone() {
    return copy();
}

@Override
public String toString() {
    return "LangLa_jr{" +
    "a=" + rows +
    ", b=" + kind +
    ", c=" + score +
    ", d=" + Arrays.toString(tiles) +
    '}';
}
}
