// Faded, warm, with dark corners.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  color = color * vec3(1.0, 0.9, 0.7) + vec3(0.08, 0.05, 0.0);
  color *= 1.0 - 0.6 * smoothstep(0.35, 0.8, distance(uv, vec2(0.5)));
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
