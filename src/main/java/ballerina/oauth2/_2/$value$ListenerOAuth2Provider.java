/*
 * Authorizes a credential and initializes the object that does so. A credential equal to one
 * constant string is refused with an error. Otherwise the optional cache is consulted, and on a
 * miss the credential is validated against the stored configuration and an optional client
 * provider; a successful result is cached along with a decimal read from the configuration. init
 * fills the three fields in a fixed order, and $init$ only forwards to init through call, so
 * authorize depends on init having run. Fields are reached by name through get and set, and
 * methods through call. authorize, init and $init$ are each resumable state machines: when a
 * callee leaves the strand yielded, the method copies its locals and current state into a frame on
 * strand.frames and raises strand.resumeIndex, and the next entry pops that frame and returns to
 * the same call.
 */
package ballerina.oauth2._2;

import ballerina.cache._3.$value$Cache;
import ballerina.lang$0046value._0.value;
import ballerina.oauth2._2.constants.$_string_constants_0;
import ballerina.oauth2._2.constants.$_typeref_type_constants;
import ballerina.oauth2._2.frames.$frame$ListenerOAuth2Provider_$init$;
import ballerina.oauth2._2.frames.$frame$ListenerOAuth2Provider_authorize;
import ballerina.oauth2._2.frames.$frame$ListenerOAuth2Provider_init;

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
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Runtime object whose behaviour is reached by name: call dispatches the three methods, get and
 * set address the three fields, and every field has a companion BLock named after it.
 */
public class $value$ListenerOAuth2Provider extends AbstractObjectValue implements BObject {

    /**
     * Configuration map; the name-based set casts any value assigned here to MapValue, so storing
     * anything else through it throws ClassCastException.
     */
    MapValue introspectionConfig;

    public BLock $lockintrospectionConfig = new BLock();

    /**
     * Typed Object so it can hold null as well as an object value; set stores whatever it is given
     * here without a cast.
     */
    Object oauth2Cache;

    public BLock $lockoauth2Cache = new BLock();

    /**
     * Like oauth2Cache, any value, including null, is stored here without a cast.
     */
    Object clientOAuth2Provider;

    public BLock $lockclientOAuth2Provider = new BLock();

    /**
     * The Type is handed unchanged to AbstractObjectValue; the three fields stay null until init
     * or set assigns them.
     */
    public $value$ListenerOAuth2Provider(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "init":
                {
                    init(strand, (MapValue) args[0]);
                    return null;
                }
            case "$init$":
                {
                    $init$(strand, (MapValue) args[0]);
                    return null;
                }
            case "authorize":
                {
                    return authorize(strand, (BString) args[0], args[1]);
                }
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        // Unwraps the BString and uses the String overload, so both forms share one name table and
        // one error for unknown names.
        return get(fieldName.getValue());
    }

    /**
     * Returns the raw field value, which is null before init has run; an unrecognised name throws
     * an ErrorValue instead of returning null.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "clientOAuth2Provider":
                {
                    return this.clientOAuth2Provider;
                }
            case "oauth2Cache":
                {
                    return this.oauth2Cache;
                }
            case "introspectionConfig":
                {
                    return this.introspectionConfig;
                }
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String name = fieldName.getValue();
        // The update check inherited from AbstractObjectValue runs before the value is stored;
        // setOnInitialization skips that check, which is why init uses it to fill fields.
        checkFieldUpdate(name, value);
        set(name, fieldName, value);
    }

    /**
     * Stores by name with no further checks beyond the MapValue cast on introspectionConfig; an
     * unknown name throws an ErrorValue.
     */
    protected void set(String fieldName, BString field, Object value) {
        switch (fieldName) {
            case "clientOAuth2Provider":
                {
                    this.clientOAuth2Provider = value;
                    return;
                }
            case "oauth2Cache":
                {
                    this.oauth2Cache = value;
                    return;
                }
            case "introspectionConfig":
                {
                    this.introspectionConfig = (MapValue) value;
                    return;
                }
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Writes a field without the update check that the public set applies; init relies on this to
     * populate the fields during construction.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }

    /**
     * Returns either a map, taken from the cache or from validation, or the value built by
     * oauth2_errors.prepareError. A fresh call runs the switch cases 0, 1, 5 and 7 in order. A
     * resumed call restores its locals from the saved frame, and the switch sends it straight back
     * to the call that yielded.
     */
    public Object authorize(Strand strand, BString credential, Object optionalParams) {
        Object result = null;
        BString stringConstant = null;
        int condition = 0;
        BString errorMessage = null;
        Object errorCause = null;
        Object cache = null;
        int hasKey = 0;
        BString hasKeyArg = null;
        BObject hasKeyCache = null;
        Object cachedResult = null;
        BObject lookupCache = null;
        BString lookupKey = null;
        Object validationResult = null;
        BString validateCredential = null;
        MapValue validateConfig = null;
        Object validateClientProvider = null;
        Object validateOptionalParams = null;
        BObject targetCache = null;
        BString targetKey = null;
        MapValue cacheValue = null;
        DecimalValue expTime = null;
        BString errorPrefix = null;
        ErrorValue validationError = null;
        // state records which call is in progress so a resume can return to it; running limits the
        // while loop to a single pass.
        int state = 0;
        int running = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        // A resumeIndex of zero or less means a new invocation, so it takes the next invocation
        // number; on a resume the number comes back from the frame instead.
        if (strand.resumeIndex <= 0) {
            functionInvocation = strand.functionInvocation++;
        } else {
            // Resume from the frame saved when the strand was suspended
            strand.resumeIndex--;
            // A caller's frame is pushed after its callee's, so on resume the caller pops first
            // and then re-runs the call, letting the callee pop its own; if pushes and pops stop
            // pairing up, this cast fails. Booleans were saved as boolean fields and are turned
            // back into the 0/1 ints used here.
            $frame$ListenerOAuth2Provider_authorize frame = ($frame$ListenerOAuth2Provider_authorize) strand.frames.pop();
            result = frame._1;
            credential = frame._2;
            optionalParams = frame._3;
            stringConstant = frame._5;
            condition = frame._6 ? 1 : 0;
            errorMessage = frame._7;
            errorCause = frame._9;
            cache = frame._15;
            hasKey = frame._19 ? 1 : 0;
            hasKeyArg = frame._22;
            hasKeyCache = frame._24;
            cachedResult = frame._30;
            lookupCache = frame._31;
            lookupKey = frame._34;
            validationResult = frame._43;
            validateCredential = frame._44;
            validateConfig = frame._46;
            validateClientProvider = frame._50;
            validateOptionalParams = frame._54;
            targetCache = frame._65;
            targetKey = frame._68;
            cacheValue = frame._70;
            expTime = frame._73;
            errorPrefix = frame._87;
            validationError = frame._89;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }
        // Checked on every entry, resumes included, so a cancelled strand stops before any further
        // call is made.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // running is cleared at the top of the pass and never set again, so the continue after
        // saving a frame leaves the loop instead of repeating it.
        while (running != 0) {
            running = 0;
            // Each labelled block marks a resume point: breaking a label continues at the first
            // statement after that block, so the innermost labels are the earliest steps, and both
            // finished and errorPrepared lead to the return.
            finished: {
                errorPrepared: {
                    suspend: {
                        prepareError: {
                            prepareCause: {
                                validatedAssigned: {
                                    assignValidated: {
                                        addToCache: {
                                            checkCache: {
                                                validationErrorPrepared: {
                                                    prepareValidationError: {
                                                        checkValidationResult: {
                                                            validate: {
                                                                prepareValidation: {
                                                                    checkCachedResult: {
                                                                        validateFromCache: {
                                                                            checkHasKey: {
                                                                                // Cases 0, 1, 5 and 7 are the normal start and fall
                                                                                // through one into the next; the other cases are
                                                                                // resume entry points. Each state the method stores
                                                                                // before a call (6, 9, 12, 15, 17, 2 and 3) leads
                                                                                // back to that same call; for example, state 9
                                                                                // breaks validateFromCache and lands on the
                                                                                // validateFromCache call again.
                                                                                switch (state) {
                                                                                    case 0:
                                                                                        {
                                                                                            stringConstant = $_string_constants_0.$bString14;
                                                                                            // For example, if credential equals the constant,
                                                                                            // condition becomes 1 and case 1 jumps to
                                                                                            // prepareCause; otherwise condition is 0 and the
                                                                                            // cache field is read next.
                                                                                            condition = TypeChecker.isEqual(credential, stringConstant) ? 1 : 0;
                                                                                        }
                                                                                    case 1:
                                                                                        {
                                                                                            if (condition > 0) {
                                                                                                // The refusal builds its error in two steps: a cause
                                                                                                // from $_init.$prepareError_err, then the final
                                                                                                // value from oauth2_errors.prepareError with this
                                                                                                // message.
                                                                                                errorMessage = $_string_constants_0.$bString15;
                                                                                                break prepareCause;
                                                                                            }
                                                                                            stringConstant = $_string_constants_0.$bString16;
                                                                                            // The cache is kept in a local that later steps test
                                                                                            // again; a null field value means no cache, which
                                                                                            // skips hasKey and leads straight to validation.
                                                                                            cache = this.get(stringConstant);
                                                                                            condition = cache != null ? 1 : 0;
                                                                                        }
                                                                                    case 5:
                                                                                        {
                                                                                            // With a cache, break leaves the switch so control
                                                                                            // reaches the hasKey call; without one, hasKey is
                                                                                            // forced to 0 and case 7 jumps past that call.
                                                                                            if (condition > 0) {
                                                                                                hasKeyArg = credential;
                                                                                                hasKeyCache = (BObject) cache;
                                                                                                break;
                                                                                            }
                                                                                            hasKey = 0;
                                                                                        }
                                                                                    case 7:
                                                                                        {
                                                                                            break checkHasKey;
                                                                                        }
                                                                                    case 2:
                                                                                        break prepareCause;
                                                                                    case 3:
                                                                                        break prepareError;
                                                                                    case 4:
                                                                                        break errorPrepared;
                                                                                    case 6:
                                                                                        break;
                                                                                    case 8:
                                                                                        break checkHasKey;
                                                                                    case 9:
                                                                                        break validateFromCache;
                                                                                    case 10:
                                                                                        break checkCachedResult;
                                                                                    case 11:
                                                                                        break finished;
                                                                                    case 12:
                                                                                        break validate;
                                                                                    case 13:
                                                                                        break checkValidationResult;
                                                                                    case 14:
                                                                                        break checkCache;
                                                                                    case 15:
                                                                                        break addToCache;
                                                                                    case 16:
                                                                                        break validatedAssigned;
                                                                                    case 17:
                                                                                        break prepareValidationError;
                                                                                    case 18:
                                                                                        break validationErrorPrepared;
                                                                                    case 19:
                                                                                        break finished;
                                                                                    default:
                                                                                        break suspend;
                                                                                }
                                                                                // The state is stored before the call so that a
                                                                                // resume reissues hasKey with the saved cache and
                                                                                // argument.
                                                                                state = 6;
                                                                                hasKey = ((Boolean) hasKeyCache.call(strand, "hasKey",
                                                                                        new Object[]{hasKeyArg})).booleanValue() ? 1 : 0;
                                                                                // After a yield the method records where and why it
                                                                                // stopped and leaves through suspend, which saves
                                                                                // the frame; the same pattern follows every call
                                                                                // below.
                                                                                if (strand.isYielded()) {
                                                                                    yieldLocation = "ballerina.oauth2.2.10.0:authorize(listener_oauth2_provider.bal:128)";
                                                                                    yieldStatus = "BLOCKED";
                                                                                    break suspend;
                                                                                }
                                                                            }
                                                                            // A miss skips the cache lookup and its result check
                                                                            // and goes straight to gathering validate's
                                                                            // arguments.
                                                                            if (hasKey <= 0) {
                                                                                break prepareValidation;
                                                                            }
                                                                            lookupCache = (BObject) cache;
                                                                            lookupKey = credential;
                                                                        }
                                                                        state = 9;
                                                                        cachedResult = listener_oauth2_provider.validateFromCache(strand,
                                                                                lookupCache, lookupKey);
                                                                        if (strand.isYielded()) {
                                                                            yieldLocation = "ballerina.oauth2.2.10.0:authorize(listener_oauth2_provider.bal:129)";
                                                                            yieldStatus = "BLOCKED";
                                                                            break suspend;
                                                                        }
                                                                        // A null from validateFromCache counts as no usable
                                                                        // entry; for example, a key reported present by
                                                                        // hasKey but giving null still reaches validate.
                                                                        condition = cachedResult != null ? 1 : 0;
                                                                    }
                                                                    if (condition > 0) {
                                                                        // Cache hit: the stored map is returned and validate
                                                                        // is never called.
                                                                        result = (MapValue) cachedResult;
                                                                        break finished;
                                                                    }
                                                                }
                                                                validateCredential = credential;
                                                                // Both arguments come from fields init filled: the
                                                                // configuration clone, and the field named by
                                                                // $bString18, which init sets either to a client
                                                                // provider or to null.
                                                                validateConfig = (MapValue) this.get($_string_constants_0.$bString17);
                                                                stringConstant = $_string_constants_0.$bString18;
                                                                validateClientProvider = this.get(stringConstant);
                                                                validateOptionalParams = optionalParams;
                                                            }
                                                            // State 12 lets a resume repeat validate with the
                                                            // four saved arguments.
                                                            state = 12;
                                                            validationResult = listener_oauth2_provider.validate(strand, validateCredential,
                                                                    validateConfig, validateClientProvider, validateOptionalParams);
                                                            if (strand.isYielded()) {
                                                                yieldLocation = "ballerina.oauth2.2.10.0:authorize(listener_oauth2_provider.bal:134)";
                                                                yieldStatus = "BLOCKED";
                                                                break suspend;
                                                            }
                                                            // Any BError counts as failure; every other result
                                                            // is treated as the validated map.
                                                            condition = !(validationResult instanceof BError) ? 1 : 0;
                                                        }
                                                        if (condition > 0) {
                                                            // condition is reused here to carry whether a cache
                                                            // exists, and the test after checkCache reads it, so
                                                            // nothing run in between may overwrite it.
                                                            condition = cache != null ? 1 : 0;
                                                            break checkCache;
                                                        }
                                                        // Failure path: the validation error is wrapped by
                                                        // prepareError with this prefix constant, and the
                                                        // wrapped value is what authorize returns.
                                                        errorPrefix = $_string_constants_0.$bString19;
                                                        validationError = (ErrorValue) validationResult;
                                                    }
                                                    state = 17;
                                                    result = oauth2_errors.prepareError(strand, errorPrefix, validationError);
                                                    if (strand.isYielded()) {
                                                        yieldLocation = "ballerina.oauth2.2.10.0:authorize(listener_oauth2_provider.bal:142)";
                                                        yieldStatus = "BLOCKED";
                                                        break suspend;
                                                    }
                                                }
                                                // Reached only after the error is prepared; it skips
                                                // both caching and the success assignment.
                                                break finished;
                                            }
                                            // Only cache the successful result when a cache is configured
                                            if (condition <= 0) {
                                                break assignValidated;
                                            }
                                            // The cache entry is keyed by the credential and holds
                                            // the validated map; the decimal comes from the
                                            // configuration field and is converted with
                                            // TypeChecker.anyToDecimal.
                                            targetCache = (BObject) cache;
                                            targetKey = credential;
                                            cacheValue = (MapValue) validationResult;
                                            // This local is used only before the call below, so it
                                            // is not saved in the frame.
                                            MapValue config = (MapValue) this.get($_string_constants_0.$bString17);
                                            stringConstant = $_string_constants_0.$bString0;
                                            expTime = TypeChecker.anyToDecimal(config.get(stringConstant));
                                        }
                                        // State 15 makes a resume repeat addToCache; nothing is
                                        // taken from the call, and the validated map is returned
                                        // once it completes.
                                        state = 15;
                                        listener_oauth2_provider.addToCache(strand, targetCache, targetKey, cacheValue, expTime);
                                        if (strand.isYielded()) {
                                            yieldLocation = "ballerina.oauth2.2.10.0:authorize(listener_oauth2_provider.bal:138)";
                                            yieldStatus = "BLOCKED";
                                            break suspend;
                                        }
                                    }
                                    // Success path: the map from validate is returned whether or
                                    // not it was cached.
                                    result = (MapValue) validationResult;
                                }
                                break finished;
                            }
                            // State 2 makes a resume rebuild the cause from the same message; the
                            // function is fetched from $_init.$prepareError_err and applied with
                            // the strand as its first argument.
                            state = 2;
                            errorCause = $_init.$prepareError_err.getFunction().apply(new Object[]{strand, errorMessage});
                            if (strand.isYielded()) {
                                yieldLocation = "ballerina.oauth2.2.10.0:authorize";
                                yieldStatus = "BLOCKED";
                                break suspend;
                            }
                        }
                        // State 3 makes a resume repeat this call; the yield test is inverted
                        // here, so a completed call jumps to the return and a yielded one falls
                        // into the frame save.
                        state = 3;
                        result = oauth2_errors.prepareError(strand, errorMessage, errorCause);
                        if (!strand.isYielded()) {
                            break errorPrepared;
                        }
                        yieldLocation = "ballerina.oauth2.2.10.0:authorize(listener_oauth2_provider.bal:124)";
                        yieldStatus = "BLOCKED";
                    }
                    // Save the frame so the call can resume from the current state
                    $frame$ListenerOAuth2Provider_authorize frame = new $frame$ListenerOAuth2Provider_authorize();
                    // Every local that a later step reads is copied, together with the state
                    // naming the call to repeat, so the resumed pass sees exactly what the
                    // suspended one had.
                    frame._1 = result;
                    frame._2 = credential;
                    frame._3 = optionalParams;
                    frame._5 = stringConstant;
                    frame._6 = condition != 0;
                    frame._7 = errorMessage;
                    frame._9 = errorCause;
                    frame._15 = cache;
                    frame._19 = hasKey != 0;
                    frame._22 = hasKeyArg;
                    frame._24 = hasKeyCache;
                    frame._30 = cachedResult;
                    frame._31 = lookupCache;
                    frame._34 = lookupKey;
                    frame._43 = validationResult;
                    frame._44 = validateCredential;
                    frame._46 = validateConfig;
                    frame._50 = validateClientProvider;
                    frame._54 = validateOptionalParams;
                    frame._65 = targetCache;
                    frame._68 = targetKey;
                    frame._70 = cacheValue;
                    frame._73 = expTime;
                    frame._87 = errorPrefix;
                    frame._89 = validationError;
                    frame.state = state;
                    frame.functionInvocation = functionInvocation;
                    frame.yieldLocation = yieldLocation;
                    frame.yieldStatus = yieldStatus;
                    // Pushed after any frame the callee left, so it is popped first on resume;
                    // raising resumeIndex makes the next entry restore from it instead of starting
                    // over.
                    strand.frames.push(frame);
                    strand.resumeIndex++;
                    continue;
                }
            }
            // Normal completion, through either finished or errorPrepared, returns the map or the
            // prepared error.
            return result;
        }
        // Reached only after a frame save, because the continue ends the loop; the value returned
        // then is whatever result held when the strand yielded.
        return result;
    }

    /**
     * Fills the fields in a fixed order: a read-only clone of the configuration, then a new Cache
     * initialised with the cache settings or null, then a new ClientOAuth2Provider initialised
     * with the client auth value or null. A completed call returns null. Like authorize, it saves
     * a frame when a callee yields and resumes at that same call.
     */
    public Object init(Strand strand, MapValue introspectionConfig) {
        Object result = null;
        Object configArg = null;
        Object clonedConfig = null;
        BString fieldName = null;
        Object cacheConfig = null;
        int condition = 0;
        Object cacheValue = null;
        Object cache = null;
        Object cacheInitResult = null;
        MapValue cacheConfigArg = null;
        Object noCache = null;
        Object clientAuth = null;
        Object unusedValue = null;
        BObject clientProvider = null;
        Object clientProviderInitResult = null;
        Object clientAuthArg = null;
        int state = 0;
        int running = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        // As in authorize, a new invocation takes the next invocation number, while a resume
        // recovers it from the frame.
        if (strand.resumeIndex <= 0) {
            functionInvocation = strand.functionInvocation++;
        } else {
            // Resume from the frame saved when the strand was suspended
            strand.resumeIndex--;
            $frame$ListenerOAuth2Provider_init frame = ($frame$ListenerOAuth2Provider_init) strand.frames.pop();
            result = frame._1;
            introspectionConfig = frame._2;
            configArg = frame._5;
            clonedConfig = frame._9;
            fieldName = frame._11;
            cacheConfig = frame._12;
            condition = frame._16 ? 1 : 0;
            cacheValue = frame._18;
            cache = frame._19;
            cacheInitResult = frame._21;
            cacheConfigArg = frame._22;
            noCache = frame._32;
            clientAuth = frame._35;
            unusedValue = frame._43;
            clientProvider = frame._44;
            clientProviderInitResult = frame._46;
            clientAuthArg = frame._47;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // A single pass, as in authorize; the continue after a frame save exits the loop.
        while (running != 0) {
            running = 0;
            finished: {
                suspend: {
                    initClientProvider: {
                        returnNil: {
                            checkClientAuth: {
                                readClientAuth: {
                                    cacheInitialized: {
                                        // A fresh call runs cases 0, 1, 2 and 5 in order. Resume
                                        // states stored before a call lead back to it: 1 repeats
                                        // the clone, 3 leaves the switch to repeat the cache's
                                        // $init$, and 7 jumps to the client provider's $init$.
                                        switch (state) {
                                            case 0:
                                                {
                                                    configArg = introspectionConfig;
                                                }
                                            case 1:
                                                {
                                                    state = 1;
                                                    // The field receives a read-only clone, while the
                                                    // cache and client settings below are read from the
                                                    // original argument.
                                                    clonedConfig = value.cloneReadOnly(strand, configArg);
                                                    if (strand.isYielded()) {
                                                        yieldLocation = "ballerina.oauth2.2.10.0:init(listener_oauth2_provider.bal:99)";
                                                        yieldStatus = "BLOCKED";
                                                        break suspend;
                                                    }
                                                    // Stored before the cache is built, so a resume at
                                                    // state 3 or 7 does not store it again.
                                                    this.setOnInitialization($_string_constants_0.$bString17, clonedConfig);
                                                    fieldName = $_string_constants_0.$bString20;
                                                    cacheConfig = introspectionConfig.get(fieldName);
                                                    // A missing cache entry means no cache: null is
                                                    // stored instead and the cache steps are skipped.
                                                    condition = cacheConfig != null ? 1 : 0;
                                                }
                                            case 2:
                                                {
                                                    if (condition > 0) {
                                                        // The new Cache stays in a local until its $init$
                                                        // completes; break leaves the switch to reach that
                                                        // call.
                                                        cache = new $value$Cache(ballerina.cache._3.$_init.$type$Cache);
                                                        cacheConfigArg = (MapValue) cacheConfig;
                                                        break;
                                                    }
                                                    // null goes into the field named by $bString16, the
                                                    // same field that receives the cache below, and case
                                                    // 5 then goes straight to the client settings.
                                                    noCache = null;
                                                    cacheValue = noCache;
                                                    this.setOnInitialization($_string_constants_0.$bString16, cacheValue);
                                                }
                                            case 5:
                                                {
                                                    break readClientAuth;
                                                }
                                            case 3:
                                                break;
                                            case 4:
                                                break cacheInitialized;
                                            case 6:
                                                break checkClientAuth;
                                            case 7:
                                                break initClientProvider;
                                            case 8:
                                                break finished;
                                            case 9:
                                                break returnNil;
                                            case 10:
                                                {
                                                    return result;
                                                }
                                            case 11:
                                                {
                                                    return result;
                                                }
                                            default:
                                                break suspend;
                                        }
                                        state = 3;
                                        // A resume at state 3 calls $init$ again on the cache
                                        // object restored from the frame rather than building a
                                        // new one.
                                        cacheInitResult = ((BObject) cache).call(strand, "$init$", new Object[]{cacheConfigArg});
                                        if (strand.isYielded()) {
                                            yieldLocation = "ballerina.oauth2.2.10.0:init(listener_oauth2_provider.bal:102)";
                                            yieldStatus = "BLOCKED";
                                            break suspend;
                                        }
                                        cacheValue = cache;
                                        // The cache becomes visible in the field only once its
                                        // $init$ has finished without yielding.
                                        this.setOnInitialization($_string_constants_0.$bString16, cacheValue);
                                    }
                                }
                                // The client settings map is read from the original argument, and
                                // its entry named by $bString21 is tested against the ClientAuth
                                // type; for example, a value of another type leaves the client
                                // provider field null.
                                MapValue clientConfig = (MapValue) introspectionConfig.get($_string_constants_0.$bString4);
                                fieldName = $_string_constants_0.$bString21;
                                clientAuth = clientConfig.get(fieldName);
                                condition = TypeChecker.checkIsType(clientAuth, $_typeref_type_constants.$typeRefType$ClientAuth) ? 1
                                        : 0;
                            }
                            if (condition > 0) {
                                // A matching value gets a new provider that is initialised before
                                // it is stored, mirroring the cache steps.
                                clientProvider = new $value$ClientOAuth2Provider($_init.$type$ClientOAuth2Provider);
                                clientAuthArg = clientAuth;
                                break initClientProvider;
                            }
                            // No client provider: the field is set to null and init returns at
                            // once.
                            this.setOnInitialization($_string_constants_0.$bString18, null);
                        }
                        return null;
                    }
                    // State 7 lets a resume repeat the provider's $init$ on the provider object
                    // saved in the frame.
                    state = 7;
                    clientProviderInitResult = clientProvider.call(strand, "$init$", new Object[]{clientAuthArg});
                    if (!strand.isYielded()) {
                        // As with the cache, the provider is stored only after its $init$ returns
                        // without yielding.
                        this.setOnInitialization($_string_constants_0.$bString18, clientProvider);
                        break finished;
                    }
                    yieldLocation = "ballerina.oauth2.2.10.0:init(listener_oauth2_provider.bal:108)";
                    yieldStatus = "BLOCKED";
                }
                // Save the frame so the call can resume from the current state
                $frame$ListenerOAuth2Provider_init frame = new $frame$ListenerOAuth2Provider_init();
                frame._1 = result;
                frame._2 = introspectionConfig;
                frame._5 = configArg;
                frame._9 = clonedConfig;
                frame._11 = fieldName;
                frame._12 = cacheConfig;
                frame._16 = condition != 0;
                frame._18 = cacheValue;
                // cache is null when no cache was configured; the cast accepts null.
                frame._19 = (BObject) cache;
                frame._21 = cacheInitResult;
                frame._22 = cacheConfigArg;
                frame._32 = noCache;
                frame._35 = clientAuth;
                frame._43 = unusedValue;
                frame._44 = clientProvider;
                frame._46 = clientProviderInitResult;
                frame._47 = clientAuthArg;
                frame.state = state;
                frame.functionInvocation = functionInvocation;
                frame.yieldLocation = yieldLocation;
                frame.yieldStatus = yieldStatus;
                // Pushed after any frame the callee left, so this method pops its own frame first
                // when the strand resumes.
                strand.frames.push(frame);
                strand.resumeIndex++;
                continue;
            }
            // A completed init always yields null.
            result = null;
            return result;
        }
        return result;
    }

    /**
     * Forwards its argument to init through call, which returns null for init, so a completed
     * $init$ also yields null; it keeps its own frame so that a yield inside init can be resumed.
     */
    public Object $init$(Strand strand, MapValue introspectionConfig) {
        MapValue configArg = null;
        Object result = null;
        int state = 0;
        int running = 1;
        String yieldLocation = null;
        String yieldStatus = null;
        int functionInvocation;
        if (strand.resumeIndex <= 0) {
            functionInvocation = strand.functionInvocation++;
        } else {
            // Resume from the frame saved when the strand was suspended
            strand.resumeIndex--;
            $frame$ListenerOAuth2Provider_$init$ frame = ($frame$ListenerOAuth2Provider_$init$) strand.frames.pop();
            result = frame._1;
            introspectionConfig = frame._2;
            configArg = frame._3;
            state = frame.state;
            functionInvocation = frame.functionInvocation;
        }
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        while (running != 0) {
            running = 0;
            // Case 0 falls into case 1. A finished init breaks out to the return, while a yielded
            // one falls through into default, which saves the frame; default also handles any
            // state without its own case.
            switch (state) {
                case 0:
                    {
                        configArg = introspectionConfig;
                    }
                case 1:
                    {
                        // State 1 is saved so a resume reissues init, which then pops the frame it
                        // pushed when it yielded. This frame is pushed after init's, so it is the
                        // one popped first.
                        state = 1;
                        result = this.call(strand, "init", new Object[]{configArg});
                        if (!strand.isYielded()) {
                            break;
                        }
                        yieldLocation = "ballerina.oauth2.2.10.0:$init$";
                        yieldStatus = "BLOCKED";
                    }
                default:
                    {
                        // Save the frame so the call can resume from the current state
                        $frame$ListenerOAuth2Provider_$init$ frame = new $frame$ListenerOAuth2Provider_$init$();
                        frame._1 = result;
                        frame._2 = introspectionConfig;
                        frame._3 = configArg;
                        frame.state = state;
                        frame.functionInvocation = functionInvocation;
                        frame.yieldLocation = yieldLocation;
                        frame.yieldStatus = yieldStatus;
                        strand.frames.push(frame);
                        strand.resumeIndex++;
                        continue;
                    }
                case 2:
                    // Leaves the switch and returns result without making another call.
                    break;
            }
            return result;
        }
        // Reached only after a frame save, since the continue ends the loop.
        return result;
    }
}
