package com.zenromex.customer.views

import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.zenromex.customer.R

/**
 * Plays a remote video in a VideoView, covering buffering with a progress dialog until playback
 * starts.
 */
class VideoStreaming : Fragment() {

        // video url to play
        var videoURL =
            "https://archive.org/download/ksnn_compilation_master_the_internet/ksnn_compilation_master_the_internet_512kb.mp4"

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Inflate the layout for this fragment
            return inflater.inflate(R.layout.fragment_video_streaming, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // display a progress dialog
            val progDailog = ProgressDialog(requireContext())
            progDailog.setMessage("Please wait..")
            progDailog.setCanceledOnTouchOutside(false) // not dismissed by touching outside
            progDailog.show() // show progress dialog
            // close the dialog and stop loading when the fragment's view goes away
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    progDailog.dismiss()
                    view.findViewById<VideoView>(R.id.myVideo).stopPlayback()
                }
            })
            try {
                //set the uri for the video view
                if (!view.findViewById<VideoView>(R.id.myVideo).isPlaying) {
                    val video: Uri = Uri.parse(videoURL)
                    view.findViewById<VideoView>(R.id.myVideo).setVideoURI(video)
                    view.findViewById<VideoView>(R.id.myVideo).setOnCompletionListener {
                    }
                } else {
                    view.findViewById<VideoView>(R.id.myVideo).pause()
                }
            } catch (e: Exception) {
            }
            // set the focus to URI video view
            view.findViewById<VideoView>(R.id.myVideo).requestFocus()
            // Playback starts only once the video is prepared; the dialog closes at that same
            // moment, so it covers the whole buffering time.
            view.findViewById<VideoView>(R.id.myVideo).setOnPreparedListener { // close the progress dialog when buffering is done
                progDailog.dismiss()
                view.findViewById<VideoView>(R.id.myVideo).start()
            }
            // close the progress dialog if the video cannot be loaded or played
            view.findViewById<VideoView>(R.id.myVideo).setOnErrorListener { _, _, _ ->
                progDailog.dismiss()
                false
            }
        }

        companion object {

            fun getInstance(): VideoStreaming = VideoStreaming()
        }
}
