#!/usr/bin/env python3
"""Stand-in for the Firebase Realtime Database server (not to be had here).

Loads a JSON file and answers the REST read GET /<path>.json with the node at <path>, or null.
Usage: python3 stubs/firebase_server.py <data.json> [port]   (port 9000 by default, as in R.string.firebase)
"""
import json
import sys
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

with open(sys.argv[1], encoding='utf-8') as f:
    data = json.load(f)
port = int(sys.argv[2]) if len(sys.argv) > 2 else 9000


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        path = urllib.parse.urlsplit(self.path).path
        if not path.endswith('.json'):
            self.send_error(404)
            return
        node = data
        for segment in path[:-len('.json')].split('/'):
            if segment:
                node = node.get(urllib.parse.unquote(segment)) if isinstance(node, dict) else None
        body = json.dumps(node).encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


server = ThreadingHTTPServer(('localhost', port), Handler)
print('firebase stand-in serving %s on port %d' % (sys.argv[1], server.server_address[1]), flush=True)
server.serve_forever()
