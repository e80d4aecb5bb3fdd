/*
 * Holds each small icon or text element as a composable lambda in a property of one object, so
 * screens can pass the same lambda instance to a slot parameter (such as a navigation icon,
 * placeholder or button content) instead of creating a new lambda each time they recompose. None
 * of the lambdas take parameters. Their Spanish labels and their tint (Lime on some icons) are
 * fixed inside each lambda.
 */
package com.quamevo.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val settingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = "Ajustes",
            tint = Lime
        )
    }

    /**
     * settingsBackIcon, playingBackIcon and searchBackIcon are identical but separate instances, so
     * changing one leaves the others as they are.
     */
    val settingsBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Volver",
            tint = Lime
        )
    }

    val playingBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Volver",
            tint = Lime
        )
    }

    val searchBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Volver",
            tint = Lime
        )
    }

    val searchHint: @Composable () -> Unit = {
        Text(text = "Buscar canción, artista o álbum")
    }

    /**
     * contentDescription is null, so accessibility services treat this icon as decorative and skip
     * it.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null
        )
    }

    val refreshIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "Actualizar biblioteca",
            tint = Lime
        )
    }

    /**
     * The previous and next icons set no tint, so Icon falls back to the current LocalContentColor
     * of wherever they are placed, unlike the Lime-tinted icons above.
     */
    val previousIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.SkipPrevious,
            contentDescription = "Anterior"
        )
    }

    val nextIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.SkipNext,
            contentDescription = "Siguiente"
        )
    }

    /**
     * The RowScope receiver means this lambda fits only slots whose content type is RowScope.() ->
     * Unit, such as the content of a Material 3 Button.
     */
    val grantAccessText: @Composable RowScope.() -> Unit = {
        Text(text = "Dar acceso a mi música")
    }
}
