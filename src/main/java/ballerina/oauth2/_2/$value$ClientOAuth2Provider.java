/*
 * Builds an OAuth2 client provider object that keeps a read-only copy of its grant configuration
 * and a token cache, and hands out tokens from them. Construction runs through $init$, which calls
 * init by name. init clones the config, creates and initializes the cache, then requests a first
 * token and throws if the result is an Error. generateToken later reads the same two fields and
 * returns either the token string or a wrapped error. Each of these methods is a resumable state
 * machine: on a yield its locals are saved in a frame pushed on the strand, and a later call with
 * resumeIndex above zero pops that frame and continues from the saved state.
 */
package ballerina.oauth2._2;

import ballerina.lang$0046value._0.value;
import ballerina.oauth2._2.constants.$_string_constants_0;
import ballerina.oauth2._2.constants.$_typeref_type_constants;
import ballerina.oauth2._2.frames.$frame$ClientOAuth2Provider_$init$;
import ballerina.oauth2._2.frames.$frame$ClientOAuth2Provider_generateToken;
import ballerina.oauth2._2.frames.$frame$ClientOAuth2Provider_init;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BLock;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Field access goes through string switches in get and set, and call routes method names to the
 * Java methods below.
 */
public class $value$ClientOAuth2Provider extends AbstractObjectValue implements BObject {
    /**
     * Returns null both on success and on a yield, and throws the token error if the first token
     * request fails, so construction only completes once a token could be obtained.
     */
    public Object init(Strand $ballerina_strand, Object grantConfig) {
        Object returnValue = null;
        Object config = null;
        Object readOnlyConfig = null;
        BString fieldName = null;
        BObject cache = null;
        Object cacheInitResult = null;
        Object tokenResult = null;
        Object grantConfigField = null;
        BObject tokenCacheField = null;
        boolean isError = false;
        ErrorValue error = null;
        int state = 0;
        boolean resume = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        // A fresh call takes a new invocation number. A positive resumeIndex means this call's
        // frame is on top of the strand's frame stack and must be popped first, because frames of
        // callees that yielded were pushed earlier and lie beneath it.
        if ($ballerina_strand.resumeIndex <= 0) {
            invocation = $ballerina_strand.functionInvocation++;
        } else {
            // Restore the locals saved when the strand yielded
            $ballerina_strand.resumeIndex--;
            $frame$ClientOAuth2Provider_init frame = ($frame$ClientOAuth2Provider_init) $ballerina_strand.frames.pop();
            returnValue = frame._1;
            grantConfig = frame._2;
            config = frame._5;
            readOnlyConfig = frame._9;
            fieldName = frame._11;
            cache = frame._13;
            cacheInitResult = frame._15;
            tokenResult = frame._21;
            grantConfigField = frame._22;
            tokenCacheField = frame._26;
            isError = frame._33;
            error = frame._35;
            state = frame.state;
            invocation = frame.functionInvocation;
        }
        // Checked after restoring, so a cancelled strand stops both fresh and resumed calls before
        // any step runs.
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // resume is cleared at once, so the body runs a single time; the continue after saving a
        // frame ends the loop and null is returned to the scheduler.
        while (resume) {
            resume = false;
            tokenGenerated: {
                // Cases fall through on purpose: a fresh call runs states 0 to 3 in one pass,
                // while a resumed call jumps straight to the state where it yielded and repeats
                // only that step.
                switch (state) {
                    case 0:
                        config = grantConfig;
                    case 1:
                        state = 1;
                        // state is set to 1 before the clone, so if the clone yields, the resume
                        // repeats the clone with the same saved config.
                        readOnlyConfig = value.cloneReadOnly($ballerina_strand, config);
                        if ($ballerina_strand.isYielded()) {
                            yieldLocation = "ballerina.oauth2.2.10.0:init(client_oauth2_provider.bal:202)";
                            yieldStatus = "BLOCKED";
                            // Breaking the switch, not the labeled block, reaches the frame-saving
                            // code below.
                            break;
                        }
                        fieldName = $_string_constants_0.$bString8;
                        // setOnInitialization writes through set without calling checkFieldUpdate,
                        // so the field is filled even where an ordinary update would be refused.
                        this.setOnInitialization(fieldName, readOnlyConfig);
                        cache = new $value$TokenCache($_init.$type$TokenCache);
                    case 2:
                        state = 2;
                        // On resume this call is made again while resumeIndex is still positive,
                        // which lets the cache's own $init$ pop its saved frame and continue
                        // rather than restart.
                        cacheInitResult = cache.call($ballerina_strand, "$init$", new Object[0]);
                        if ($ballerina_strand.isYielded()) {
                            yieldLocation = "ballerina.oauth2.2.10.0:init(client_oauth2_provider.bal:203)";
                            yieldStatus = "BLOCKED";
                            break;
                        }
                        this.setOnInitialization($_string_constants_0.$bString9, cache);
                        // Both values are read back from the fields just set, so the token request
                        // uses the read-only clone and the initialized cache, not the caller's
                        // original config object.
                        grantConfigField = this.get($_string_constants_0.$bString8);
                        fieldName = $_string_constants_0.$bString9;
                        tokenCacheField = (BObject) this.get(fieldName);
                    case 3:
                        state = 3;
                        tokenResult = client_oauth2_provider.generateOAuth2Token($ballerina_strand, grantConfigField, tokenCacheField);
                        if (!$ballerina_strand.isYielded()) {
                            // Only the type test is done here; breaking the labeled block skips
                            // the frame save and goes to the throw-or-return step.
                            isError = TypeChecker.checkIsType(tokenResult, $_typeref_type_constants.$typeRefType$Error);
                            break tokenGenerated;
                        }
                        yieldLocation = "ballerina.oauth2.2.10.0:init(client_oauth2_provider.bal:205)";
                        yieldStatus = "BLOCKED";
                        break;
                    case 4:
                        break tokenGenerated;
                    case 5:
                        throw error;
                    case 6:
                    case 7:
                        return returnValue;
                    default:
                        break;
                }
                // Save the locals so the strand can resume here
                $frame$ClientOAuth2Provider_init frame = new $frame$ClientOAuth2Provider_init();
                frame._1 = returnValue;
                frame._2 = grantConfig;
                frame._5 = config;
                frame._9 = readOnlyConfig;
                frame._11 = fieldName;
                frame._13 = cache;
                frame._15 = cacheInitResult;
                frame._21 = tokenResult;
                frame._22 = grantConfigField;
                frame._26 = tokenCacheField;
                frame._33 = isError;
                frame._35 = error;
                frame.state = state;
                frame.functionInvocation = invocation;
                frame.yieldLocation = yieldLocation;
                frame.yieldStatus = yieldStatus;
                $ballerina_strand.frames.push(frame);
                $ballerina_strand.resumeIndex++;
                continue;
            }
            // A failed first token request is thrown rather than returned, so construction fails
            // with that same error value.
            if (isError) {
                error = (ErrorValue) tokenResult;
                throw error;
            }
            returnValue = null;
            return returnValue;
        }
        return returnValue;
    }
    /**
     * Forwards the grant config to init through call, by name. On a yield it saves only its own
     * three locals, so the next resume re-enters init, which then pops its own frame and continues
     * at its saved state.
     */
    public Object $init$(Strand $ballerina_strand, Object grantConfig) {
        Object config = null;
        Object returnValue = null;
        int state = 0;
        boolean resume = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        if ($ballerina_strand.resumeIndex <= 0) {
            invocation = $ballerina_strand.functionInvocation++;
        } else {
            $ballerina_strand.resumeIndex--;
            $frame$ClientOAuth2Provider_$init$ frame = ($frame$ClientOAuth2Provider_$init$) $ballerina_strand.frames.pop();
            returnValue = frame._1;
            grantConfig = frame._2;
            config = frame._3;
            state = frame.state;
            invocation = frame.functionInvocation;
        }
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (resume) {
            resume = false;
            switch (state) {
                case 0:
                    config = grantConfig;
                case 1:
                    state = 1;
                    returnValue = this.call($ballerina_strand, "init", new Object[]{config});
                    // When init finished, breaking out of the switch returns its result; when it
                    // yielded, the case falls into default to save this frame.
                    if (!$ballerina_strand.isYielded()) {
                        break;
                    }
                    yieldLocation = "ballerina.oauth2.2.10.0:$init$";
                    yieldStatus = "BLOCKED";
                default:
                    {
                        $frame$ClientOAuth2Provider_$init$ frame = new $frame$ClientOAuth2Provider_$init$();
                        frame._1 = returnValue;
                        frame._2 = grantConfig;
                        frame._3 = config;
                        frame.state = state;
                        frame.functionInvocation = invocation;
                        frame.yieldLocation = yieldLocation;
                        frame.yieldStatus = yieldStatus;
                        $ballerina_strand.frames.push(frame);
                        $ballerina_strand.resumeIndex++;
                        continue;
                    }
                case 2:
                    break;
            }
            return returnValue;
        }
        return returnValue;
    }
    /**
     * Holds the read-only clone of the grant configuration once init has run, and is null before
     * that.
     */
    Object grantConfig;
    public BLock $lockgrantConfig = new BLock();
    /**
     * Token cache created and initialized in init; generateToken passes it together with the
     * config to generateOAuth2Token.
     */
    BObject tokenCache;
    public BLock $locktokenCache = new BLock();
    /**
     * Returns the token as a BString, or an error built by prepareError from message constant
     * $bString10 with the failed result as its cause. Unlike init, the error is returned, not
     * thrown.
     */
    public Object generateToken(Strand $ballerina_strand) {
        Object tokenResult = null;
        Object grantConfigField = null;
        BString fieldName = null;
        BObject tokenCacheField = null;
        boolean isToken = false;
        BString errorMessage = null;
        ErrorValue cause = null;
        Object returnValue = null;
        int state = 0;
        boolean resume = true;
        String yieldLocation = null;
        String yieldStatus = null;
        int invocation;
        if ($ballerina_strand.resumeIndex <= 0) {
            invocation = $ballerina_strand.functionInvocation++;
        } else {
            // Restore the locals saved when the strand yielded
            $ballerina_strand.resumeIndex--;
            $frame$ClientOAuth2Provider_generateToken frame = ($frame$ClientOAuth2Provider_generateToken) $ballerina_strand.frames.pop();
            returnValue = frame._1;
            tokenResult = frame._2;
            grantConfigField = frame._3;
            fieldName = frame._6;
            tokenCacheField = frame._7;
            isToken = frame._14;
            errorMessage = frame._19;
            cause = frame._21;
            state = frame.state;
            invocation = frame.functionInvocation;
        }
        if ($ballerina_strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (resume) {
            resume = false;
            switch (state) {
                case 0:
                    // The fields are read on every fresh call, so a value written through set is
                    // used by the next token request.
                    grantConfigField = this.get($_string_constants_0.$bString8);
                    fieldName = $_string_constants_0.$bString9;
                    tokenCacheField = (BObject) this.get(fieldName);
                case 1:
                    state = 1;
                    tokenResult = client_oauth2_provider.generateOAuth2Token($ballerina_strand, grantConfigField, tokenCacheField);
                    if ($ballerina_strand.isYielded()) {
                        yieldLocation = "ballerina.oauth2.2.10.0:generateToken(client_oauth2_provider.bal:218)";
                        yieldStatus = "BLOCKED";
                        break;
                    }
                    // Any result that is not a BError counts as the token and is cast to BString
                    // in state 2; a result that is neither would fail that cast.
                    isToken = !(tokenResult instanceof BError);
                case 2:
                    if (isToken) {
                        returnValue = (BString) tokenResult;
                        return returnValue;
                    }
                    errorMessage = $_string_constants_0.$bString10;
                    // The error result becomes the cause, so its detail stays reachable from the
                    // wrapped error.
                    cause = (ErrorValue) tokenResult;
                case 4:
                    state = 4;
                    // state 4 is recorded first, so if prepareError yields, the resume rebuilds
                    // the error from the saved message and cause.
                    returnValue = oauth2_errors.prepareError($ballerina_strand, errorMessage, cause);
                    if (!$ballerina_strand.isYielded()) {
                        return returnValue;
                    }
                    yieldLocation = "ballerina.oauth2.2.10.0:generateToken(client_oauth2_provider.bal:222)";
                    yieldStatus = "BLOCKED";
                    break;
                case 3:
                case 5:
                case 6:
                    return returnValue;
                default:
                    break;
            }
            // Save the locals so the strand can resume here
            $frame$ClientOAuth2Provider_generateToken frame = new $frame$ClientOAuth2Provider_generateToken();
            frame._1 = returnValue;
            frame._2 = tokenResult;
            frame._3 = grantConfigField;
            frame._6 = fieldName;
            frame._7 = tokenCacheField;
            frame._14 = isToken;
            frame._19 = errorMessage;
            frame._21 = cause;
            frame.state = state;
            frame.functionInvocation = invocation;
            frame.yieldLocation = yieldLocation;
            frame.yieldStatus = yieldStatus;
            $ballerina_strand.frames.push(frame);
            // resume stays false, so after the frame is pushed the loop ends and null goes back to
            // the scheduler.
            $ballerina_strand.resumeIndex++;
        }
        return returnValue;
    }
    /**
     * Dispatches a method by name. init and $init$ always report null here, even when init
     * returned a value, and an unknown name raises an ErrorValue that names it.
     */
    @Override public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "init":
            {
                this.init(strand, args[0]);
                return null;
            }
            case "$init$":
            {
                this.$init$(strand, args[0]);
                return null;
            }
            case "generateToken":
            {
                return this.generateToken(strand);
            }
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + name));
        }
    }
    /**
     * Converts the BString key to a Java string and reuses the switch below; any name other than
     * the two fields raises an ErrorValue.
     */
    @Override public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }
    public Object get(String fieldName) {
        switch (fieldName) {
            case "grantConfig":
            return grantConfig;
            case "tokenCache":
            return tokenCache;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }
    /**
     * checkFieldUpdate runs before the store, so a refused update throws and leaves the field
     * unchanged.
     */
    @Override public void set(BString fieldName, Object value) {
        checkFieldUpdate(fieldName.getValue(), value);
        set(fieldName.getValue(), fieldName, value);
    }
    /**
     * tokenCache is cast to BObject, so a value that is not an object fails with a
     * ClassCastException before it is stored.
     */
    protected void set(String fieldName, BString field, Object value) {
        switch (fieldName) {
            case "grantConfig":
            this.grantConfig = value;
            return;
            case "tokenCache":
            this.tokenCache = (BObject) value;
            return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
    /**
     * Both fields stay null until init runs, so $init$ must finish before generateToken is called.
     */
    public $value$ClientOAuth2Provider(Type type) {
        super(type);
    }
}
