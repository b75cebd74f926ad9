/*
 * Colour constants computed once, during class initialization, by running a fixed series of
 * numeric arguments through ColorFactory in source order; three of the results are kept in public
 * constants. An exception from ColorFactory during that run would fail initialization, and every
 * later use of the class would then fail too.
 */
package app.dispatch;

import app.graphics.ColorFactory;

public abstract class ColorPalette {
    /**
     * Assigned in the static block from the nineteenth conversion; Java requires each of these
     * final fields to be assigned exactly once there.
     */
    public static final long primaryColor;
    /** Near-black overlay at about 10% opacity. */
    public static final long shadowAlpha10;
    /** Near-black overlay at about 30% opacity. */
    public static final long shadowAlpha30;

    static {
        // Arguments above Integer.MAX_VALUE (2147483647) cannot be written as int literals, so
        // they go through fromLong with an L suffix; smaller ones use fromInt further down.
        ColorFactory.fromLong(4293523695L);
        ColorFactory.fromLong(4290571214L);
        ColorFactory.fromLong(4286568865L);
        ColorFactory.fromLong(4281451112L);
        ColorFactory.fromLong(4280004946L);
        ColorFactory.fromLong(4279402496L);
        ColorFactory.fromLong(4278219564L);
        ColorFactory.fromLong(4278213923L);
        ColorFactory.fromLong(4278208796L);
        ColorFactory.fromLong(4278201873L);
        ColorFactory.fromLong(4293588223L);
        ColorFactory.fromLong(4291355391L);
        ColorFactory.fromLong(4288269055L);
        ColorFactory.fromLong(4284788479L);
        ColorFactory.fromLong(4281045247L);
        ColorFactory.fromLong(4278218987L);
        ColorFactory.fromLong(4278214600L);
        ColorFactory.fromLong(4278210211L);
        primaryColor = ColorFactory.fromLong(4278205825L);
        ColorFactory.fromLong(4278199888L);
        ColorFactory.fromLong(4293653242L);
        ColorFactory.fromLong(4291220449L);
        ColorFactory.fromLong(4288459211L);
        ColorFactory.fromLong(4286684347L);
        ColorFactory.fromLong(4284908194L);
        ColorFactory.fromLong(4279782539L);
        ColorFactory.fromLong(4279517562L);
        ColorFactory.fromLong(4279252073L);
        ColorFactory.fromLong(4278528090L);
        ColorFactory.fromLong(4278261304L);
        ColorFactory.fromLong(4294831341L);
        ColorFactory.fromLong(4294560206L);
        ColorFactory.fromLong(4294023329L);
        ColorFactory.fromLong(4293552245L);
        ColorFactory.fromLong(4293609304L);
        ColorFactory.fromLong(4291962937L);
        ColorFactory.fromLong(4291297323L);
        ColorFactory.fromLong(4288938019L);
        ColorFactory.fromLong(4286775324L);
        ColorFactory.fromLong(4282384909L);
        ColorFactory.fromLong(4294963686L);
        ColorFactory.fromLong(4294957241L);
        ColorFactory.fromLong(4294948734L);
        ColorFactory.fromLong(4294937649L);
        ColorFactory.fromLong(4294474270L);
        ColorFactory.fromLong(4290860032L);
        ColorFactory.fromLong(4288956416L);
        ColorFactory.fromLong(4286855936L);
        ColorFactory.fromLong(4285083136L);
        ColorFactory.fromLong(4282391808L);
        ColorFactory.fromLong(4294964925L);
        ColorFactory.fromLong(4294958126L);
        ColorFactory.fromLong(4293575424L);
        ColorFactory.fromLong(4291405824L);
        ColorFactory.fromLong(4289302016L);
        ColorFactory.fromLong(4287262720L);
        ColorFactory.fromLong(4285882624L);
        ColorFactory.fromLong(4284436224L);
        ColorFactory.fromLong(4283121408L);
        ColorFactory.fromLong(4281214464L);
        ColorFactory.fromLong(4294373886L);
        ColorFactory.fromLong(4293318398L);
        ColorFactory.fromLong(4292130558L);
        ColorFactory.fromLong(4290875390L);
        ColorFactory.fromLong(4289881598L);
        ColorFactory.fromLong(4289016051L);
        ColorFactory.fromLong(4287562465L);
        ColorFactory.fromLong(4285792695L);
        ColorFactory.fromLong(4284547483L);
        ColorFactory.fromLong(4281729115L);
        ColorFactory.fromLong(4292147954L);
        ColorFactory.fromLong(4288477156L);
        ColorFactory.fromLong(4285918162L);
        ColorFactory.fromLong(4278248884L);
        ColorFactory.fromLong(4278241432L);
        ColorFactory.fromLong(4278224232L);
        ColorFactory.fromLong(4278219610L);
        ColorFactory.fromLong(4278214472L);
        ColorFactory.fromLong(4278207541L);
        ColorFactory.fromLong(4278203176L);
        ColorFactory.fromLong(4294967295L);
        ColorFactory.fromLong(4294441983L);
        ColorFactory.fromLong(4293587190L);
        ColorFactory.fromLong(4291744987L);
        ColorFactory.fromLong(4289771455L);
        ColorFactory.fromLong(4288060835L);
        ColorFactory.fromLong(4285165427L);
        ColorFactory.fromLong(4283257171L);
        ColorFactory.fromLong(4282138176L);
        ColorFactory.fromLong(4281019694L);
        ColorFactory.fromLong(4280032541L);
        ColorFactory.fromLong(4278848010L);
        // The fromInt and fromLong calls are split by size, not by position: 1711933962 fits in an
        // int and uses fromInt, while the next argument, 2148141578, exceeds 2147483647 and
        // switches to fromLong.
        ColorFactory.fromInt(218761738);
        shadowAlpha10 = ColorFactory.fromInt(436865546);
        ColorFactory.fromInt(856295946);
        shadowAlpha30 = ColorFactory.fromInt(1292503562);
        ColorFactory.fromInt(1711933962);
        ColorFactory.fromLong(2148141578L);
        ColorFactory.fromLong(2567571978L);
        ColorFactory.fromLong(3003779594L);
        ColorFactory.fromLong(3423209994L);
        ColorFactory.fromLong(3859417610L);
        ColorFactory.fromInt(234881023);
        ColorFactory.fromInt(452984831);
        ColorFactory.fromInt(872415231);
        ColorFactory.fromInt(1308622847);
        ColorFactory.fromInt(1728053247);
        ColorFactory.fromLong(2164260863L);
        ColorFactory.fromLong(2583691263L);
        ColorFactory.fromLong(3019898879L);
        ColorFactory.fromLong(3439329279L);
        ColorFactory.fromLong(3875536895L);
        ColorFactory.fromInt(16777215);
        ColorFactory.fromInt(657930);
    }
}
