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

/**
 * Holds composable lambdas created once when the object loads, so each use passes the same
 * instance instead of allocating a new lambda on every recomposition.
 */
internal object ComposableSingletons {
    val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = "Ajustes",
            tint = Lime
        )
    }

    /**
     * lambda_2, lambda_3 and lambda_4 are identical but separate instances, so changing one leaves
     * the others as they are.
     */
    val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Volver",
            tint = Lime
        )
    }

    val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Volver",
            tint = Lime
        )
    }

    val lambda_4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Volver",
            tint = Lime
        )
    }

    val lambda_5: @Composable () -> Unit = {
        Text(text = "Buscar canción, artista o álbum")
    }

    /**
     * A null description marks the icon as decorative, so accessibility services skip it.
     */
    val lambda_6: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null
        )
    }

    val lambda_7: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "Actualizar biblioteca",
            tint = Lime
        )
    }

    val lambda_8: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.SkipPrevious,
            contentDescription = "Anterior"
        )
    }

    val lambda_9: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.SkipNext,
            contentDescription = "Siguiente"
        )
    }

    /**
     * The RowScope receiver lets this lambda fill slots that expect row content, such as a
     * Button's content.
     */
    val lambda_10: @Composable RowScope.() -> Unit = {
        Text(text = "Dar acceso a mi música")
    }
}
