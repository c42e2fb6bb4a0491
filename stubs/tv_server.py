#!/usr/bin/env python3
"""Stand-in for the Wi-Fi TVs (devices, not to be had here).

Listens on localhost at the ports of the app's Connect SDK services, answers their key requests with 200
and prints each key it gets:
  Philips   port 1925:  POST /1/input/key with {"key": "VolumeUp"}              -> "Philips VolumeUp"
  Panasonic port 55000: POST /nrc/control_0, SOAP X_SendKey with an X_KeyEvent  -> "Panasonic NRC_VOLUP-ONOFF"
Usage: python3 stubs/tv_server.py
"""
import json
import re
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def handler(brand, path, read_key):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode('utf-8')
            key = read_key(body) if self.path == path else None
            if key is None:
                self.send_error(404 if self.path != path else 400)
                return
            print('%s %s' % (brand, key), flush=True)
            self.send_response(200)
            self.send_header('Content-Length', '0')
            self.end_headers()

        def log_message(self, format, *args):
            pass
    return Handler


def panasonic_key(body):
    match = re.search(r'<X_KeyEvent>([^<]*)</X_KeyEvent>', body)
    return match.group(1) if match and 'X_SendKey' in body else None


servers = [
    ThreadingHTTPServer(('localhost', 1925), handler('Philips', '/1/input/key', lambda body: json.loads(body).get('key'))),
    ThreadingHTTPServer(('localhost', 55000), handler('Panasonic', '/nrc/control_0', panasonic_key)),
]
print('tv stand-in listening on ports 1925 (Philips) and 55000 (Panasonic)', flush=True)
for server in servers[1:]:
    threading.Thread(target=server.serve_forever, daemon=True).start()
servers[0].serve_forever()
