/*
 * Checks that the app configuration from ConfigurationViewModel lands in ApplicationPreference
 * with base URLs built from the stub backend's address. It also checks that an unreachable server
 * URL ends in an ERROR resource that names the host, and that every Koin definition in the root
 * scope can be built. Each test relies on AppTest's app, backend and waitFor.
 */
package com.zenromex.customer

import android.content.Context
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.Resource
import com.zenromex.customer.views.datamodel.ConfigurationDataInput
import com.zenromex.customer.views.viewmodel.ConfigurationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class ConfigurationTest : AppTest() {

    /**
     * Starts the request with true as its argument and polls until the LiveData is no longer
     * LOADING. A value that is still null also ends the wait, and the !! then throws.
     */
    private fun fetch(): Resource<Any> {
        val result = ConfigurationViewModel(app as android.app.Application).getAppConfiguration(true)
        waitFor("the configuration answer") { result.value?.status != Resource.Status.LOADING }
        return result.value!!
    }

    @Test
    fun configurationReachesThePreferences() {
        val answer = fetch()
        assertEquals(Resource.Status.SUCCESS, answer.status)
        val sp = GlobalContext.get().koin.get<ApplicationPreference>()
        sp.setAppConfiguration(answer.data as ConfigurationDataInput)
        assertEquals(backend.url() + "customer/", sp.getBaseUrl())
        assertEquals(backend.url() + "business/", sp.getBaseUrlBusinessTeam())
        assertTrue(sp.getEncryptedKey().isNotEmpty() && sp.getNotificationToken().isNotEmpty())
    }

    @Test
    fun configurationFailsWhenTheBackendIsDown() {
        // Writing server_url before the fetch sends the request to port 1 on loopback, where the
        // test expects no answer. The error message must then mention that host.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putString("server_url", "http://127.0.0.1:1/").commit()
        val answer = fetch()
        assertEquals(Resource.Status.ERROR, answer.status)
        assertTrue(answer.message!!.contains("127.0.0.1"))
    }

    @Test
    fun everyViewModelResolves() {
        val scope = GlobalContext.get().koin.rootScope
        val definitions = scope.beanRegistry.getAllDefinitions()
        assertTrue(definitions.size > 20)
        // Each definition is resolved by its primary type with no qualifier and no parameters. A
        // definition that cannot be built throws here and fails the test.
        definitions.forEach { assertNotNull(scope.get<Any>(it.primaryType, null, null)) }
    }
}
