package com.cyverex.ui.notes

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.cyverex.R

/**
 * The note colours, indexed by Note.colorIndex: each colour resource with the string that names it.
 */
val noteColors = listOf(
    R.color.note_default to R.string.color_default,
    R.color.note_red to R.string.color_red,
    R.color.note_orange to R.string.color_orange,
    R.color.note_yellow to R.string.color_yellow,
    R.color.note_green to R.string.color_green,
    R.color.note_teal to R.string.color_teal,
    R.color.note_blue to R.string.color_blue,
    R.color.note_purple to R.string.color_purple,
    R.color.note_pink to R.string.color_pink,
    R.color.note_brown to R.string.color_brown,
    R.color.note_gray to R.string.color_gray,
    R.color.note_dark to R.string.color_dark
)

/** Text that stays readable on a note of this colour. */
fun textColorOn(background: Color): Color = if (background.luminance() < 0.4f) Color.White else Color.Black
