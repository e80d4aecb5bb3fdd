/*
 * Runs the app's whole flow under Robolectric: grants access, searches, plays, skips, refreshes
 * and clears the search. The init block creates PlaybackService and registers its binder, so
 * binding to that component reaches the in-process session. It also puts three songs into
 * MediaStore. All of this is done before the activity rule starts MainActivity.
 */
package com.quamevo.player

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.content.*
import android.provider.MediaStore.Audio.Media
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.quamevo.player.playback.PlaybackService
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Declared before the rule, and the init block follows it, so the service and the songs exist
     * before the activity launches.
     */
    private val service = Robolectric.buildService(PlaybackService::class.java).create()
    init {
        val binder = service.get().onBind(Intent("androidx.media3.session.MediaSessionService"))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
        song("Uno", "Ana", "Rojo")
        song("Dos", "Ana", "Azul")
        song("Tres", "Beto", "Verde")
    }
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @After fun stop() { service.destroy() }

    /**
     * IS_MUSIC is set to 1 so loadSongs' `IS_MUSIC != 0` filter includes the row.
     */
    private fun song(vararg values: String) = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(Media.TITLE, values[0]); put(Media.ARTIST, values[1]); put(Media.ALBUM, values[2]); put(Media.IS_MUSIC, 1)
    })

    @Test fun asksAccessThenSearchesPlaysSkipsRefreshesAndClears() = with(rule) {
        onNodeWithText("Dar acceso a mi música").performClick()
        shadowOf(app).grantPermissions(READ_MEDIA_AUDIO)
        // Delivers a granted result to the launcher, which sets `granted` and loads the three
        // songs.
        shadowOf(activity).lastRequestedPermission.run { activity.onRequestPermissionsResult(requestCode, requestedPermissions, intArrayOf(0)) }
        onNodeWithText("Buscar canción, artista o álbum").performTextInput("ana")
        onNodeWithText("Tres").assertDoesNotExist()
        // Sorted by title, "ana" leaves [Dos, Uno], so Dos starts at index 0, Siguiente moves to
        // Uno and Anterior returns to Dos.
        onNodeWithText("Dos").performClick()
        onNodeWithContentDescription("Siguiente").performClick()
        onNodeWithText("Uno · Ana · Rojo").assertExists()
        onNodeWithContentDescription("Anterior").performClick()
        onNodeWithText("Dos · Ana · Azul").assertExists()
        onNodeWithContentDescription("Volver").performClick()
        // Inserted after the load, so it stays hidden until the library is refreshed.
        song("Cuatro", "Beto", "Gris")
        onNodeWithContentDescription("Ajustes").performClick()
        onNodeWithContentDescription("Actualizar biblioteca").performClick()
        onNodeWithContentDescription("Volver").performClick()
        // The query "ana" is still set, so this Volver is the clear button; once the query is
        // cleared, Cuatro by Beto matches.
        onNodeWithContentDescription("Volver").performClick()
        onNodeWithText("Cuatro").assertExists()
        // Makes the `with` block return Unit, as a JUnit test method must.
        Unit
    }
}
