package cms;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.google.gson.JsonElement;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/**
 * Stand-in for Facebook's Graph API, which cannot be reached here (tests use it through
 * robolectric.properties): a request for "me" is answered with the profile of the access token's
 * Facebook user, from users.json's facebook_tokens (the Facebook side of the CMS stand-in's data).
 */
@Implements(GraphRequest.class)
public class FacebookGraph {

    @RealObject
    private GraphRequest request;

    /**
     * The callback runs synchronously, before this returns. The returned task is null, so callers
     * must not use it.
     */
    @Implementation
    protected GraphRequestAsyncTask executeAsync() throws Exception {
        AccessToken token = AccessToken.getCurrentAccessToken();
        // With no current token, or a token absent from facebook_tokens, "me" is answered with an
        // empty object.
        JsonElement user = token == null ? null
                : AppTestCase.cms().data.json("users.json").getAsJsonObject("facebook_tokens").get(token.getToken());
        JSONObject me = new JSONObject(user == null ? "{}" : user.toString());
        // GraphResponse's constructor is reached by reflection. The response has no connection,
        // and its raw text and JSON body are the same object.
        request.getCallback().onCompleted(ReflectionHelpers.callConstructor(GraphResponse.class,
                from(GraphRequest.class, request), from(HttpURLConnection.class, null),
                from(String.class, me.toString()), from(JSONObject.class, me)));
        return null;
    }
}
