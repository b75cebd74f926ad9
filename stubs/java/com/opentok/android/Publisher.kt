package com.opentok.android

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Stand-in for the video session SDK's publisher (see [Session]): the stream of the device's camera (and
 * microphone, [publishAudio]) on a session. The camera's frames come in through [onFrame]; between
 * [startRecording] and [stopRecording] the published frames are recorded to a local file, one JPEG after the
 * other (a motion-JPEG stream), standing in for the recording that the video service keeps of the session.
 * Its [name] names its stream.
 */
class Publisher(context: Context, val name: String? = null) {

    var publishAudio: Boolean = true

    /** Whether the stream is published on a session (Session.publish). */
    @Volatile
    var isPublishing: Boolean = false
        internal set

    /** The stream published on a session (Session.publish), with this publisher's [name]. */
    var stream: Stream? = null
        internal set

    private var recording: OutputStream? = null
    private var recordingFile: File? = null

    /** Starts recording the published frames to [file]. */
    @Synchronized
    fun startRecording(file: File) {
        stopRecording()
        recordingFile = file
        recording = FileOutputStream(file)
    }

    /** Stops the recording; gives its file, or null when none was running. */
    @Synchronized
    fun stopRecording(): File? {
        recording?.close()
        recording = null
        return recordingFile.also { recordingFile = null }
    }

    /** One camera frame of the stream: recorded while a recording runs on a published stream. */
    @Synchronized
    fun onFrame(frame: Bitmap) {
        val out = recording ?: return
        if (isPublishing) frame.compress(Bitmap.CompressFormat.JPEG, 80, out)
    }
}
