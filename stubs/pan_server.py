"""Stand-in for the recharge server's PAN coupon endpoint, on localhost:8080."""
import json
import re
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        form = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        mobile = form["mobile"]
        if re.fullmatch(r"\d{10}", mobile):
            reply = {"status": "SUCCESS", "HTML": f"<p>{form['pan_type']} {form['pan_mode']} {mobile}</p>"}
        else:
            reply = {"status": "FAILED", "message": f"Invalid mobile {mobile}"}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(reply).encode())


HTTPServer(("localhost", 8080), Handler).serve_forever()
