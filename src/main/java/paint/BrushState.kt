/*
 * Mutable brush settings: colour, draw size, erase size and erase flag.
 */
package paint

class BrushState(var color:Int, var drawSize:Int, var eraseSize:Int, var erase:Boolean)
