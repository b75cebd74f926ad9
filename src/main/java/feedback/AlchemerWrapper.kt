package feedback

/**
 * What the Alchemer activity callbacks are given; they hand the resumed activity to the
 * ApptentiveAlchemerHost behind it, which answers Apptentive's activity-info requests.
 */
interface AlchemerWrapper
