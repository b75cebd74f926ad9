package feedback

/**
 * What the Alchemer plug-in is given to reach the feedback set-up; the plug-in reads the app key
 * and signature from the ApptentiveAlchemerHost behind it.
 */
interface ConfigProvider
