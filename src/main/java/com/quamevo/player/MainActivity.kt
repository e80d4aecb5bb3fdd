/*
 * Starts the UI and connects it to PlaybackService through a media3 MediaController that onCreate
 * builds asynchronously. The controller is kept in Compose state, so MarkuZPlayerApp first
 * composes with null. It recomposes once the future completes on the main executor. onDestroy
 * releases the future and clears that state.
 */
package com.quamevo.player

import android.content.ComponentName
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.quamevo.player.playback.PlaybackService
import com.google.common.util.concurrent.ListenableFuture

class MainActivity : ComponentActivity() {
    private var controllerFuture: ListenableFuture<MediaController>? = null
    /**
     * Because this is backed by mutableStateOf, the assignment in the future's listener triggers
     * recomposition of any content that reads controller.
     */
    private var controller by mutableStateOf<MediaController?>(null)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectController()
        setContent { MarkuZPlayerApp(controller) }
    }
    private fun connectController() {
        val token = SessionToken(this, ComponentName(this, PlaybackService::class.java))
        val future = MediaController.Builder(this, token).buildAsync()
        // The listener runs only after the future completes and on the main thread, so get()
        // returns without blocking and the state is written from the UI thread.
        future.addListener({ controller = future.get() }, ContextCompat.getMainExecutor(this))
        controllerFuture = future
    }
    override fun onDestroy() {
        // releaseFuture cancels a connection that is still pending, or releases the controller if
        // it has already connected.
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controller = null
        super.onDestroy()
    }
}
