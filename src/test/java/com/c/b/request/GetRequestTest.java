/*
 * Checks that fetching a page the test server lacks makes a GetRequest throw an IOException
 * carrying the answer's status text.
 */
package com.c.b.request;

import cms.AppTestCase;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class GetRequestTest extends AppTestCase {

    @Test
    public void getRequestFailsWithTheStatusMessageOfAnErrorAnswer() throws Exception {
        GetRequest request = new GetRequest(cms().baseUrl() + "/no-such-page/", null);
        IOException error = assertThrows(IOException.class, request::fetch);
        // The message is the status text of the error answer, not a code or a body.
        assertEquals("Not Found", error.getMessage());
    }
}
