package app.network;

import app.video.status.network.ApiClient;

public class API extends ApiClient {
}
