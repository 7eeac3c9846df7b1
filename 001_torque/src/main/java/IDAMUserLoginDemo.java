/*
 * Authenticates one fixed user name and password through the shared IDAM authentication service
 * instance, then prints the status and user id from the response.
 */
import com.brinezo.torque.tdm.instances.DWServicesInstances;
import com.brinezo.torque.tdm.populatedata.model.IDAMLogInUserResponse;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class IDAMUserLoginDemo {

	public static void main(String[] args) throws ClientProtocolException, IOException {
		String userName = "test.user@mail.example";
		String password = "PASSWORD_PLACEHOLDER";
		IDAMLogInUserResponse response =	DWServicesInstances.idamUserAuthenticateService.authenticateUser(userName, password);
		System.out.println("### status : "+response.getStatus());
		// getUser() is dereferenced directly, so a response without a user ends in a
		// NullPointerException.
		System.out.println("### id : "+response.getUser().getId());
	}
}
