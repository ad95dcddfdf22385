package com.game.BallBlast;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import com.gamers.tpzdq2.mi.StringFog;

public class BackgroundMusic
{
    /**
     * Standard tag for log
     */
    private static final String TAG = StringFog.decrypt(new byte[]{}, new byte[]{});

    private MediaPlayer mBackgroundMediaPlayer;
    private boolean     mIsPaused = true;
    private float       mLeftVolume;
    private float       mRightVolume;

    private Context mContext;

    /**
     * Background music play
     */
    private String  mCurrentPath;
    private boolean mHasBGM = true;

    /**
     * init
     *
     * @param ctx Context
     */
    private BackgroundMusic(Context ctx)
    {
        this.mContext = ctx;
        this.initData();
    }


    /**
     * singleton of engine
     */
    private static BackgroundMusic backgroundMusic = null;


    /**
     * init data
     */
    private void initData()
    {
        mLeftVolume = 0.5f;
        mRightVolume = 0.5f;
        mBackgroundMediaPlayer = null;
        mIsPaused = false;
        mCurrentPath = StringFog.decrypt(new byte[]{}, new byte[]{});
        mHasBGM = true;
    }

    /**
     * Judging the mVisibility of a View
     *
     * @param view view need to be judged
     * @return true for visible，false for gone
     */
    private static boolean isViewVisible(View view)
    {
        return view.getParent() != null;
    }

    private MediaPlayer createMediaplayerFromAssets(String path)
    {
        boolean isExist = false;
        MediaPlayer mediaPlayer = null;
        try
        {
            String[] fileNames = mContext.getAssets().list("");
            for (int i = 0; i < fileNames.length; i++)
            {
                if (fileNames[ i ].equals(path))
                {
                    isExist = true;
                    break;
                }
            }
            if (!isExist)
            {
                return null;
            }
            AssetFileDescriptor fileDesc = mContext.getAssets().openFd(path);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fileDesc.getFileDescriptor(), fileDesc.getStartOffset(), fileDesc.getLength());
            fileDesc.close();
            mediaPlayer.prepare();
            mediaPlayer.setVolume(mLeftVolume, mRightVolume);
            return mediaPlayer;
        }
        catch (Exception e)
        {
            StringFog.decrypt(new byte[]{}, new byte[]{});
            e.getMessage();
        }
        return null;
    }

    /**
     * get instance of engine
     *
     * @param ctx Context
     * @return engine
     */
    public static BackgroundMusic getInstance(Context ctx)
    {
        if (backgroundMusic == null)
        {
            backgroundMusic = new BackgroundMusic(ctx);
        }
        return backgroundMusic;
    }

    /**
     * release resource of engine
     */
    public void end()
    {
        if (this.mBackgroundMediaPlayer != null)
        {
            this.mBackgroundMediaPlayer.release();
        }
        this.initData();
    }

    /**
     * get volume or sound size
     *
     * @return volume
     */
    public float getBackgroundVolume()
    {
        if (this.mBackgroundMediaPlayer != null)
        {
            return (this.mLeftVolume + this.mRightVolume) / 2.0f;
        }
        else
        {
            return 0.0f;
        }
    }

    /**
     * Whether play sound or not
     *
     * @return true is playing,otherwise false
     */
    public boolean isBackgroundMusicPlaying()
    {
        if (this.mBackgroundMediaPlayer == null)
        {
            return false;
        }
        else
        {
            return this.mBackgroundMediaPlayer.isPlaying();
        }
    }

    /**
     * whether background music is paused
     */
    public boolean isPaused()
    {
        return this.mIsPaused;
    }

    /**
     * pause background music
     */
    public void pauseBackgroundMusic()
    {
        if (this.mBackgroundMediaPlayer != null && this.mBackgroundMediaPlayer.isPlaying())
        {
            this.mBackgroundMediaPlayer.pause();
            this.mIsPaused = true;
        }
    }

    /**
     * play of music
     */
    public void play()
    {
        playBackgroundMusic(StringFog.decrypt(new byte[]{}, new byte[]{}), true);
    }

    /**
     * play of music
     *
     * @param path   music path in apk
     * @param isLoop sound loop or not
     */
    public void playBackgroundMusic(String path, boolean isLoop)
    {
        if (path == null)
        {
            path = this.mCurrentPath;
        }
        if (mCurrentPath == null || mBackgroundMediaPlayer == null)
        {
            mBackgroundMediaPlayer = createMediaplayerFromAssets(path);
            this.mCurrentPath = path;
        }
        else if (!this.mCurrentPath.equals(path))
        {
            this.mBackgroundMediaPlayer.release();
            mBackgroundMediaPlayer = createMediaplayerFromAssets(path);
            this.mCurrentPath = path;
        }

        if (mBackgroundMediaPlayer == null)
        {
            mHasBGM = false;
            StringFog.decrypt(new byte[]{}, new byte[]{});
        }
        else
        {
            this.mBackgroundMediaPlayer.stop();
            this.mBackgroundMediaPlayer.setLooping(isLoop);
            try
            {
                this.mBackgroundMediaPlayer.prepare();
                this.mBackgroundMediaPlayer.seekTo(0);
                this.mBackgroundMediaPlayer.start();
                this.mIsPaused = false;
            }
            catch (Exception e)
            {
                StringFog.decrypt(new byte[]{}, new byte[]{});
            }
        }
    }

    /**
     * resume playing sound
     */
    public void resumeBackgroundMusic()
    {
        if (this.mBackgroundMediaPlayer != null && this.mIsPaused)
        {
            this.mBackgroundMediaPlayer.start();
            this.mIsPaused = false;
        }
    }

    /**
     * restart paused music from the beginning
     */
    public void rewindBackgroundMusic()
    {
        if (this.mBackgroundMediaPlayer != null && this.mIsPaused)
        {
            this.mBackgroundMediaPlayer.stop();

            try
            {
                this.mBackgroundMediaPlayer.prepare();
                this.mBackgroundMediaPlayer.seekTo(0);
                this.mBackgroundMediaPlayer.start();
                this.mIsPaused = false;
            }
            catch (Exception e)
            {
                StringFog.decrypt(new byte[]{}, new byte[]{});
            }
        }
    }

    /**
     * set size of sound
     *
     * @param volume size of volume
     */
    public void setBackgroundVolume(float volume)
    {
        this.mLeftVolume = this.mRightVolume = volume;
        if (this.mBackgroundMediaPlayer != null)
        {
            this.mBackgroundMediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * stop playing
     */
    public void stopBackgroundMusic()
    {
        if (this.mBackgroundMediaPlayer != null)
        {
            this.mBackgroundMediaPlayer.stop();
            this.mIsPaused = true;
        }
    }

}
